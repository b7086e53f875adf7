package app.model.sign

import android.text.TextUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torvoro.android.model.ModelImpl
import com.torvoro.android.model.ModelImplCallback
import com.torvoro.android.model.api.response.SignResponse
import com.torvoro.model.Preferences
import com.torvoro.network.secure.Certificate
import com.torvoro.network.secure.CertificateImpl
import com.torvoro.network.secure.CertificateNoOpImpl
import io.reactivex.Single
import io.reactivex.functions.Consumer

class SignResponseConsumer(
    val model: ModelImpl,
    val token: String,
    val tokenSingle: Single<*>,
    val clientId: String,
    val clientSecret: String
) : Consumer<Any> {

    override fun accept(o: Any) {
        // An argument that is not a SignResponse throws ClassCastException before any config is
        // changed.
        val signResponse = o as SignResponse

        // token and the client credentials are stored whatever the response code is.
        ModelImpl.config.token = token
        // blockingGet blocks this thread until the Single emits, and throws if it fails. An empty
        // string leaves the stored tokenSingle and its flag unchanged.
        tokenSingle.blockingGet()?.let { value ->
            val tokenSingle = value as String
            if (!TextUtils.isEmpty(tokenSingle)) {
                ModelImpl.config.tokenSingle = tokenSingle
                ModelImpl.config.setTokenSingleStored(true)
            }
        }

        ModelImpl.config.clientId = clientId
        ModelImpl.config.clientSecret = clientSecret

        // If the response is OK, persist the certificate
        if (TextUtils.equals(signResponse.code, "OK")) {
            // Store the certificate and metadata name, then apply the certificate
            val certificatePem = signResponse.response
            // metadata.name is stored twice, here and again as appName below.
            val metadataName = signResponse.metadata.name

            ModelImpl.config.certificatePem = certificatePem
            ModelImpl.config.metadataName = metadataName

            // A null PEM still yields a certificate object, the no-op one, so getExpiry is always
            // called on the OK path.
            Certificate.DEFAULT_VALUE
                    .let { version ->
                        val certificate = if (certificatePem == null) {
                            CertificateNoOpImpl.INSTANCE
                        } else {
                            CertificateImpl(certificatePem)
                        }
                        certificate
                    }
                    .getExpiry(ModelImplCallback(model))

            // Store user info, e.g. email
            Preferences.userPreference.userName = signResponse.metadata.user.name
            Preferences.userPreference.userEmail = signResponse.metadata.user.email
            Preferences.userPreference.companyName = signResponse.metadata.company.name
            Preferences.userPreference.appName = signResponse.metadata.name

            // Set email for crashlytics
            FirebaseCrashlytics.getInstance().b(signResponse.metadata.user.email)
        }
    }
}
