/*
 * Wraps BiometricPrompt as a suspending call. authenticate shows the prompt on the main executor
 * and either returns on success or throws AuthenticatorException on error. canAuthenticate checks
 * the same authenticators that AppActivity requests, and success sets a process-wide flag that
 * UserPresenceCallback clears.
 */
package com.torvoro.feature.ui.base.secure

import android.accounts.AuthenticatorException
import android.content.Context
import android.os.Build
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class Biometrics(val activity: FragmentActivity) {

  /**
   * Activity.mainExecutor exists only from API 28, so older versions go through ContextCompat.
   */
  val executor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
    activity.mainExecutor
  } else {
    ContextCompat.getMainExecutor(activity)
  }

  companion object {
    /**
     * Static, so it survives across activities for the life of the process.
     */
    var isAuthenticated = false
  }

}

fun Biometrics.Companion.canAuthenticate(context: Context): Boolean =
  BiometricManager.from(context).canAuthenticate(
    BiometricManager.Authenticators.BIOMETRIC_WEAK
      or BiometricManager.Authenticators.DEVICE_CREDENTIAL
  ) == BiometricManager.BIOMETRIC_SUCCESS

suspend fun Biometrics.authenticate(
  promptInfo: BiometricPrompt.PromptInfo
): Unit = suspendCancellableCoroutine { continuation ->
  val callback = object : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
      // This guard prevents a second resume, which would throw IllegalStateException.
      if (continuation.isCompleted) return
      continuation.resumeWithException(AuthenticatorException(
        "User cannot be authenticated"))
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
      // Set before the guard, so success is recorded even if the coroutine has already completed.
      Biometrics.isAuthenticated = true
      if (continuation.isCompleted) return
      continuation.resume(Unit)
    }
  }
  BiometricPrompt(activity, executor, callback).authenticate(promptInfo)
}

inline fun promptInfo(body: BiometricPrompt.PromptInfo.Builder.() -> Unit): BiometricPrompt.PromptInfo =
  BiometricPrompt.PromptInfo.Builder()
    .apply(body)
    .build()
