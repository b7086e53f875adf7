package app.model.sign

import android.text.TextUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torvoro.android.model.ModelImpl
import com.torvoro.android.model.ConfigLongContinuation
import com.torvoro.android.model.api.response.SignResponse
import com.torvoro.model.Preferences
import com.torvoro.network.secure.Certificate
import com.torvoro.network.secure.CertificateImpl
import com.torvoro.network.secure.CertificateNoOpImpl
import io.reactivex.Single
import io.reactivex.functions.Consumer
import kotlin.coroutines.startCoroutine

class SignResponseConsumer(
    val model: ModelImpl,
    val scopesHash: String,
    val tokenSingle: Single<*>,
    val osVersion: String,
    val appVersion: String
) : Consumer<Any> {

    override fun accept(o: Any) {
        // An argument that is not a SignResponse throws ClassCastException before any config is
        // changed.
        val signResponse = o as SignResponse

        // The scopes hash, push token and versions are stored whatever the response code is.
        ModelImpl.getConfig().scopesHash = scopesHash
        // blockingGet blocks this thread until the Single emits, and throws if it fails. An empty
        // string leaves the stored push token and its flag unchanged.
        tokenSingle.blockingGet()?.let { value ->
            val pushToken = value as String
            if (!TextUtils.isEmpty(pushToken)) {
                ModelImpl.getConfig().firebaseToken = pushToken
                ModelImpl.getConfig().isFirebaseTokenUploadedToServer = true
            }
        }

        ModelImpl.getConfig().osVersion = osVersion
        ModelImpl.getConfig().appVersion = appVersion

        // If the response is OK, persist the certificate
        if (TextUtils.equals(signResponse.code, "OK")) {
            // Store the certificate and metadata name, then apply the certificate
            val certificatePem = signResponse.response
            // metadata.name is stored twice, here and again as the user's device below.
            val metadataName = signResponse.metadata.name

            ModelImpl.getConfig().certificate = certificatePem
            ModelImpl.getConfig().deviceName = metadataName

            // A null PEM still yields a certificate object, the no-op one, so getExpiry is always
            // called on the OK path.
            val expiry: Certificate = if (certificatePem == null) {
                CertificateNoOpImpl.INSTANCE
            } else {
                CertificateImpl(certificatePem)
            }
            // The expiry is read in a coroutine that ConfigLongContinuation completes by storing it.
            suspend { expiry.getExpiry() }.startCoroutine(ConfigLongContinuation(model))

            // Store user info, e.g. email
            Preferences.UserPreference.name = signResponse.metadata.user.name
            Preferences.UserPreference.email = signResponse.metadata.user.email
            Preferences.UserPreference.company = signResponse.metadata.company.name
            ModelImpl.getConfig().companyId = signResponse.metadata.company.id
            Preferences.UserPreference.device = signResponse.metadata.name

            // Set email for crashlytics
            FirebaseCrashlytics.getInstance().setUserId(signResponse.metadata.user.email)
        }
    }
}
