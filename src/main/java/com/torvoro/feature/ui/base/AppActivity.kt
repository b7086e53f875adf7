/*
 * Base activity that applies the stored dark-mode setting before creation and, on each resume,
 * hides its content behind a biometric or device-credential prompt until the session is
 * authenticated. It shares the static Biometrics.isAuthenticated flag with UserPresenceCallback,
 * and AppFragment passes two of its launchers to its view model.
 */
package com.torvoro.feature.ui.base

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.torvoro.android.R
import com.torvoro.feature.ui.base.secure.Biometrics
import com.torvoro.feature.ui.base.secure.authenticate
import com.torvoro.feature.ui.base.secure.canAuthenticate
import com.torvoro.feature.ui.base.secure.promptInfo
import com.torvoro.model.Preferences
import com.rallemex.teanity.view.TeanityActivity
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

abstract class AppActivity<ViewModel : AppViewModel, ViewBinding : ViewDataBinding>
  : TeanityActivity<ViewModel, ViewBinding>(), KoinComponent {

  /**
   * These are registered in property initializers because launchers must be registered before the
   * activity reaches STARTED.
   */
  val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestPermission())
  val permissionsRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions())
  val contentRequest = registerForActivityResult(ActivityResultContracts.GetContent())

  /**
   * Holds the mode applied at the last onCreate, so onResume can detect a changed preference.
   */
  private var nightMode: Int = Preferences.generalPreference.darkModeType

  override fun onCreate(savedInstanceState: Bundle?) {
    nightMode = Preferences.generalPreference.darkModeType
    // Set before super.onCreate so the activity is created in the chosen mode.
    AppCompatDelegate.setDefaultNightMode(nightMode)
    super.onCreate(savedInstanceState)
  }

  override fun onResume() {
    super.onResume()
    if (Preferences.generalPreference.darkModeType != nightMode) recreate()
    // No prompt is shown when no certificate or key is stored, biometrics are off, the session is
    // already authenticated, or the device cannot use weak biometrics or a credential.
    if (Preferences.Config.certificate == null
      || Preferences.Config.privateKey == null
      || !Preferences.generalPreference.isBiometricsEnabled
      || Biometrics.isAuthenticated || !Preferences.generalPreference.isBiometricsEnabled
      || !Biometrics.canAuthenticate(this)
    ) {
      return
    }

    // Content stays hidden until the user has authenticated
    binding.root.visibility = View.GONE
    lifecycleScope.launch {
      runCatching {
        Biometrics(this@AppActivity).authenticate(
          promptInfo { configurePrompt(this) }
        )
      }.onFailure {
        it.printStackTrace()
        // Any prompt error, including a dismissal, closes this activity and those below it with
        // the same affinity.
        finishAffinity()
      }.onSuccess {
        binding.root.visibility = View.VISIBLE
      }
    }
  }

  fun configurePrompt(builder: BiometricPrompt.PromptInfo.Builder) {
    // Only the text before the first space goes in the title; a name without a space is used
    // whole.
    builder.setTitle(getString(R.string.authentication_title, Preferences.userPreference.name
      .substringBefore(' ')))
    builder.setDescription(getString(R.string.authentication_description))
    builder.setConfirmationRequired(false)
    // This uses the same authenticators that canAuthenticate checks. No negative button is set,
    // because the library rejects one when device credential is allowed.
    builder.setAllowedAuthenticators(
      BiometricManager.Authenticators.BIOMETRIC_WEAK
        or BiometricManager.Authenticators.DEVICE_CREDENTIAL)
  }

}
