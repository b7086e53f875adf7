package com.torvoro.android.model;

import android.os.Build;

import com.torvoro.android.AppConstants;
import com.torvoro.android.model.api.CertUtils;
import com.torvoro.android.model.api.ExchangeService;
import com.torvoro.android.model.api.body.LogoutBody;
import com.torvoro.android.model.api.response.LogoutResponse;
import com.torvoro.android.model.api.response.SignResponse;
import com.torvoro.model.Preferences;

import app.core.model.sign.CsrMapper;
import app.core.model.sign.DeviceInfoMapper;
import app.core.model.sign.SignFlatMapper;
import app.model.sign.SignResponseConsumer;
import app.core.model.sign.StringMapper;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.single.SingleCache;
import io.reactivex.internal.operators.single.SingleJust;
import io.reactivex.schedulers.Schedulers;

/**
 * Builds the sign and logout requests from device data and stored preferences. Network work goes
 * through the injected ExchangeService.
 */
public final class ModelImpl implements ModelFacade {

    public final ExchangeService exchangeService;

    public ModelImpl(ExchangeService exchangeService) {
        this.exchangeService = exchangeService;
    }

    /**
     * This is the one place the shared Preferences config is read. ConfigLongContinuation also
     * reads it through here.
     */
    public static Preferences.Config getConfig() {
        return Preferences.Config.INSTANCE;
    }

    @Override
    public Single<LogoutResponse> logout(String password) {
        // The token, password and device name are read now, when logout() is called, not when the
        // returned Single is subscribed.
        final LogoutBody body = new LogoutBody(
                getConfig().getToken(),
                password,
                getConfig().getDeviceName()
        );
        //noinspection ConstantConditions
        return exchangeService
                .logout(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<SignResponse> signWithCode(String code) {
        // The device and app details are captured on the calling thread before any scheduling.
        final String manufacturer = Build.MANUFACTURER;
        final String model = Build.MODEL;
        final String androidVersion = Build.VERSION.RELEASE;
        final String appVersion = AppConstants.getVersionName();
        final String[] requestMessageTypes = EventType.INSTANCE.getGatewayScopes();
        // The scopes hash is read before the request and handed to SignResponseConsumer.
        final String scopesHash = EventType.INSTANCE.getGatewayScopesHash().getValue();
        // The "uuid" is the push token that MyFirebaseMessagingService stored, if any.
        final String storedUuid = getConfig().getFirebaseToken();
        // A Single cannot carry null, so a missing stored uuid becomes an empty string before it
        // enters the chain.
        final String uuid = storedUuid == null ? "" : storedUuid;
        final Single uuidSingle = new SingleJust<>(uuid)
                .map(StringMapper.INSTANCE);
        // The uuid Single is cached because it is subscribed twice, once for the request body and
        // once by SignResponseConsumer. Caching makes StringMapper run once, so both see the same
        // value.
        final Single calculatedUuid = new SingleCache<>(uuidSingle);
        // The CSR is built from a key pair with the code as input. The key pair is generated again
        // on each subscription.
        final Single csr = CertUtils
                .getKeyPair()
                .flatMap(new CsrMapper(code));
        // Device info is built from the cached uuid first. The CSR Single is then combined in by
        // SignFlatMapper.
        final Single signBodySingle = calculatedUuid
                .map(new DeviceInfoMapper(
                                manufacturer,
                                model,
                                androidVersion,
                                appVersion,
                                requestMessageTypes
                        )
                ).flatMap(new SignFlatMapper(this, csr));
        //noinspection ConstantConditions
        return signBodySingle
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(new SignResponseConsumer(
                        this,
                        scopesHash,
                        calculatedUuid,
                        androidVersion,
                        appVersion
                ));
    }
}
