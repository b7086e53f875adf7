/*
 * Turns each recorded event into a row model for a data-bound RecyclerView, choosing the row
 * subclass and its layout from the event's runtime type through the companion factory. Rows count
 * as the same item when their events share ids, and as unchanged when the events are equal, which
 * lets DiffUtil move and rebind rows correctly. Share and Notification rows also load related
 * events from a Koin-injected repository, wrap them as child rows, compute the diff off the main
 * thread and apply it to their own nested list. The directions property maps the event's type to a
 * settings navigation action, or to null when there is none.
 */
package com.torvoro.android.model.entity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.DiffUtil
import com.torvoro.android.R
import com.torvoro.data.NotificationRepository
import com.torvoro.data.ShareRepository
import com.torvoro.model.definition.ActionEvent
import com.torvoro.model.internal.event.ActionButtonEvent
import com.torvoro.model.internal.event.AlarmEvent
import com.torvoro.model.internal.event.BarcodeEvent
import com.torvoro.model.internal.event.BluetoothEvent
import com.torvoro.model.internal.event.CallEvent
import com.torvoro.model.internal.event.Event
import com.torvoro.model.internal.event.GpsEvent
import com.torvoro.model.internal.event.NotificationEvent
import com.torvoro.model.internal.event.PhotoTakenEvent
import com.torvoro.model.internal.event.RingmodeEvent
import com.torvoro.model.internal.event.ShareEvent
import com.torvoro.model.internal.event.SmsEvent
import com.torvoro.model.internal.event.StatsEvent
import com.torvoro.model.internal.event.WebEvent
import com.torvoro.model.internal.event.WifiEvent
import com.rallemex.teanity.databinding.ComparableRvItem
import com.rallemex.teanity.lifecycle.LiveDataObserverHost
import com.rallemex.teanity.lifecycle.LiveDataObserverHostImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Each subclass fixes its row layout through the constructor argument. The rows that observe their
 * related events keep observing until [clearObservers] is called.
 */
sealed class EventDetail(@LayoutRes override val layoutRes: Int) : ComparableRvItem<EventDetail>(),
    LiveDataObserverHost by LiveDataObserverHostImpl() {

    /**
     * Identity, content comparison and the navigation target are all derived from this event
     * alone.
     */
    abstract val event: Event

    /**
     * Recomputed on every read from event.eventType. Ringmode and Call share one destination,
     * while Notification, Share, Stats and any unmatched type give null, meaning the row has no
     * settings screen to open.
     */
    val directions: NavDirections?
        get() = when (event.eventType) {
            is ActionEvent.Bluetooth -> ActionOnlyNavDirections(R.id.to_bluetooth_settings)
            is ActionEvent.Ringmode, is ActionEvent.Call -> ActionOnlyNavDirections(R.id.to_call_settings)
            is ActionEvent.Location -> ActionOnlyNavDirections(R.id.to_gps_settings)
            is ActionEvent.Web -> ActionOnlyNavDirections(R.id.to_web_settings)
            is ActionEvent.Sms -> ActionOnlyNavDirections(R.id.to_sms_settings)
            is ActionEvent.Photo -> ActionOnlyNavDirections(R.id.to_photos_settings)
            is ActionEvent.Wifi -> ActionOnlyNavDirections(R.id.to_wifi_settings)
            is ActionEvent.Button -> ActionOnlyNavDirections(R.id.global_to_buttons)
            is ActionEvent.Barcode -> ActionOnlyNavDirections(R.id.to_barcode_settings)
            is ActionEvent.Alarm -> ActionOnlyNavDirections(R.id.to_alarm_settings)
            is ActionEvent.Notification, is ActionEvent.Share, is ActionEvent.Stats -> null
            else -> null
        }

    class WiFi internal constructor(
        override val event: WifiEvent
    ) : EventDetail(R.layout.item_event_wifi)

    class Share internal constructor(
        override val event: ShareEvent
    ) : EventDetail(R.layout.item_event_share), KoinComponent {

        /**
         * Lazily resolved through Koin; the first access happens in init, so a missing
         * ShareRepository binding fails when the row is built.
         */
        private val repo by inject<ShareRepository>()
        /**
         * Nested list for this row; the callbacks defer to BatchShare's own identity and content
         * checks, so child rows keep their positions across updates instead of being rebuilt.
         */
        val items = DiffObservableList<BatchShare>(object : DiffUtil.ItemCallback<BatchShare>() {
            override fun areItemsTheSame(oldItem: BatchShare, newItem: BatchShare): Boolean {
                return oldItem.sameAs(newItem)
            }

            override fun areContentsTheSame(oldItem: BatchShare, newItem: BatchShare): Boolean {
                return oldItem.contentSameAs(newItem)
            }
        })
        /**
         * Each child row sets its own layout and variable on the binding; a null entry throws
         * IllegalStateException.
         */
        val itemBinding = OnItemBind<BatchShare> { itemBinding, _, item ->
            item?.bind(itemBinding)
                ?: throw IllegalStateException("You need to set error item when list items are null")
        }

        init {
            // Observed through the delegated LiveDataObserverHost, so updates keep arriving until
            // clearObservers runs. switchMap stops forwarding an older diff once a newer list has
            // arrived.
            repo.getShareEvents(event)
                .map { list -> list.map { event -> BatchShare(event) } }
                .switchMap {
                    liveData {
                        // The list is emitted together with the diff computed against the current
                        // items, so update receives a matching pair; the calculation runs on
                        // Dispatchers.Default to keep it off the main thread.
                        emit(it to withContext(Dispatchers.Default) { items.calculateDiff(it) })
                    }
                }
                .observe { (list, diff) ->
                    list.lastOrNull()?.apply { isLast = true }
                    // The flag is set before update so the list receives rows that are already
                    // marked. For example, with three shares only the third carries isLast, and an
                    // empty list marks nothing.
                    items.update(list, diff)
                }
        }

        /**
         * event.value must hold a file URI. toFile throws for any other scheme, and that failure
         * ends in the error toast.
         */
        fun openIntent(context: Context) {
            runCatching { Uri.parse(event.value).toFile() }.onFailure {
                Toast.makeText(context, R.string.share_open_file_error, Toast.LENGTH_SHORT).show()
            }.onSuccess { file ->
                val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
                // The file is exposed through the app's FileProvider authority, built as
                // packageName plus ".fileprovider". The intent is typed with event.fullType and
                // only started if some activity resolves it, which avoids an
                // ActivityNotFoundException.
                Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, event.fullType)
                    .takeIf { it.resolveActivityInfo(context.packageManager, 0) != null }
                    ?.let { context.startActivity(it) }
                    ?: run {
                        // A parse failure and a missing handler show the same message.
                        Toast.makeText(context, R.string.share_open_file_error, Toast.LENGTH_SHORT)
                            .show()
                    }
            }
        }
    }

    class GPS internal constructor(
        override val event: GpsEvent
    ) : EventDetail(R.layout.item_event_gps)

    class Call internal constructor(
        override val event: CallEvent
    ) : EventDetail(R.layout.item_event_call)

    class SMS internal constructor(
        override val event: SmsEvent
    ) : EventDetail(R.layout.item_event_sms)

    class Web internal constructor(
        override val event: WebEvent
    ) : EventDetail(R.layout.item_event_web)

    class Button internal constructor(
        override val event: ActionButtonEvent
    ) : EventDetail(R.layout.item_event_button)

    class Barcode internal constructor(
        override val event: BarcodeEvent
    ) : EventDetail(R.layout.item_event_barcode)

    class Stats internal constructor(
        override val event: StatsEvent
    ) : EventDetail(R.layout.item_event_stats)

    class Alarm internal constructor(
        override val event: AlarmEvent
    ) : EventDetail(R.layout.item_event_alarm)

    class Bluetooth internal constructor(
        override val event: BluetoothEvent
    ) : EventDetail(R.layout.item_event_bluetooth)

    class Photo internal constructor(
        override val event: PhotoTakenEvent
    ) : EventDetail(R.layout.item_event_photo)

    class RingMode internal constructor(
        override val event: RingmodeEvent
    ) : EventDetail(R.layout.item_event_ringmode) {

        // Mode order: silent, vibrate, normal
        @StringRes
        fun getRingmode() =
            when (event.mode.ordinal) {
                // Maps by ordinal, so the label follows the declaration order of the mode enum and
                // not its names. Ordinal 1 gives the vibrate string, and any ordinal above 2
                // throws NoWhenBranchMatchedException.
                0 -> R.string.ringmode_silent
                1 -> R.string.ringmode_vibrate
                2 -> R.string.ringmode_normal
                else -> throw NoWhenBranchMatchedException()
            }

    }

    class Notification internal constructor(
        override val event: NotificationEvent
    ) : EventDetail(R.layout.item_event_notification), KoinComponent {

        /**
         * Resolved lazily on first use in init, just as the Share row resolves its repository.
         */
        private val repo by inject<NotificationRepository>()
        /**
         * Nested list of similar notifications. Identity and content checks are delegated to
         * SimilarNotification.
         */
        val items = DiffObservableList<SimilarNotification>(object :
            DiffUtil.ItemCallback<SimilarNotification>() {
            override fun areItemsTheSame(
                oldItem: SimilarNotification,
                newItem: SimilarNotification
            ): Boolean {
                return oldItem.sameAs(newItem)
            }

            override fun areContentsTheSame(
                oldItem: SimilarNotification,
                newItem: SimilarNotification
            ): Boolean {
                return oldItem.contentSameAs(newItem)
            }
        })
        /**
         * Throws on a null item, in the same way as Share's binding.
         */
        val itemBinding = OnItemBind<SimilarNotification> { itemBinding, _, item ->
            item?.bind(itemBinding)
                ?: throw IllegalStateException("You need to set error item when list items are null")
        }

        init {
            // Uses the same pipeline as Share: wrap, diff on Dispatchers.Default, mark the last
            // row, then update. The observer lives until clearObservers.
            repo.getNotificationEvents(event)
                .map { list -> list.map { event -> SimilarNotification(event) } }
                .switchMap {
                    liveData {
                        emit(it to withContext(Dispatchers.Default) { items.calculateDiff(it) })
                    }
                }
                .observe { (list, diff) ->
                    list.lastOrNull()?.apply { isLast = true }
                    items.update(list, diff)
                }
        }
    }

    /**
     * Fallback for any event type the factory does not match. It uses a generic layout and has no
     * nested list.
     */
    class Default internal constructor(
        override val event: Event
    ) : EventDetail(R.layout.item_event_default)

    /**
     * Full Event equality; when it is false but sameAs is true, the row is rebound in place.
     */
    override fun contentSameAs(other: EventDetail): Boolean {
        return event == other.event
    }

    /**
     * Identity by ids only, so an event whose fields changed still maps to the same row and is not
     * treated as a removal followed by an insertion.
     */
    override fun sameAs(other: EventDetail): Boolean {
        return event.equalsIds(other.event)
    }

    companion object {
        /**
         * Lets callers write EventDetail(event). Because the subclass constructors are internal,
         * code outside the module creates rows only through this function. Branches are checked in
         * order, and the first matching type wins.
         */
        operator fun invoke(event: Event): EventDetail {
            return when (event) {
                is BluetoothEvent -> Bluetooth(event)
                is ActionButtonEvent -> Button(event)
                is CallEvent -> Call(event)
                is GpsEvent -> GPS(event)
                is PhotoTakenEvent -> Photo(event)
                is RingmodeEvent -> RingMode(event)
                is SmsEvent -> SMS(event)
                is WebEvent -> Web(event)
                is WifiEvent -> WiFi(event)
                is BarcodeEvent -> Barcode(event)
                is NotificationEvent -> Notification(event)
                is ShareEvent -> Share(event)
                is StatsEvent -> Stats(event)
                is AlarmEvent -> Alarm(event)
                else -> Default(event)
            }
        }
    }

}
