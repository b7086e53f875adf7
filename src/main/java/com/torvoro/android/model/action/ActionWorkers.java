package com.torvoro.android.model.action;

import com.torvoro.feature.alarm.AlarmActionWorker;
import com.torvoro.feature.base.work.ActionWorker;
import com.torvoro.feature.bluetooth.DisableBluetoothActionWorker;
import com.torvoro.feature.bluetooth.EnableBluetoothActionWorker;
import com.torvoro.feature.call.ChangeRingmodeActionWorker;
import com.torvoro.feature.call.InitiateCallActionWorker;
import com.torvoro.feature.call.PrepareCallActionWorker;
import com.torvoro.feature.photo.PhotoActionWorker;
import com.torvoro.feature.photo.TakePhotoActionWorker;
import com.torvoro.feature.stats.StatsActionWorker;
import com.torvoro.feature.web.CloseWebActionWorker;
import com.torvoro.feature.web.OpenWebActionWorker;
import com.torvoro.feature.wifi.DisableWifiActionWorker;
import com.torvoro.feature.wifi.EnableWifiActionWorker;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

/**
 * Holds the full list of action workers, built once when the class is initialised.
 */
public final class ActionWorkers
        implements KoinComponent {
    public static final ActionWorkers INSTANCE = new ActionWorkers();

    /**
     * This initialiser reads INSTANCE, and static fields initialise in textual order. INSTANCE
     * must stay declared above workers, or it would still be null here. StatsActionWorker is the
     * only entry not created with new; it comes from the object returned by getKoin(), so that
     * must be usable when this class first loads. The array is final but its elements can still be
     * replaced.
     */
    @SuppressWarnings("rawtypes")
    public static final ActionWorker<?>[] workers = ArraysKt
            .plus(FlavorActionWorkers.defaultWorkers, new ActionWorker[]{
                    new PhotoActionWorker(),
                    new OpenWebActionWorker(),
                    new CloseWebActionWorker(),
                    new EnableWifiActionWorker(),
                    new DisableWifiActionWorker(),
                    new InitiateCallActionWorker(),
                    new PrepareCallActionWorker(),
                    new TakePhotoActionWorker(),
                    new ChangeRingmodeActionWorker(),
                    new EnableBluetoothActionWorker(),
                    new DisableBluetoothActionWorker(),
                    (ActionWorker) INSTANCE.getKoin().get(Reflection.getOrCreateKotlinClass(StatsActionWorker.class), null, null),
                    new AlarmActionWorker()
            });

    @Override
    public Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
