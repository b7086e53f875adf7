/*
 * Hosts the app's bottom-navigation shell. A widget shortcut intent is only forwarded as a
 * broadcast before the activity closes itself. Otherwise it wires navigation, a LoggedOutEvent
 * subscription and the update-dialog listener. The shared Preferences.config drives login: a
 * missing token or company id, a set isLoggedOut flag or a LoggedOutEvent each navigate to the
 * global login destination. The update dialog's install action asks for storage permission, queues
 * the APK download and keeps its id in that config.
 */
package com.torvoro.android.ui

import android.Manifest
import android.app.DownloadManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.snackbar.Snackbar
import com.torvoro.android.R
import com.torvoro.android.databinding.ActivityMainBinding
import com.torvoro.android.model.apkdownloader.ApkDownloader
import com.torvoro.android.model.widget.ButtonWidgetProvider
import com.torvoro.android.ui.dialog.UpdateAppDialog
import com.torvoro.data.Constants
import com.torvoro.feature.base.rx.LoggedOutEvent
import com.torvoro.feature.base.rx.RxBus
import com.torvoro.feature.photo.getThemeColor
import com.torvoro.feature.ui.base.AppActivity
import com.torvoro.model.Preferences
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class MainActivity : AppActivity<MainViewModel, ActivityMainBinding>() {

    override val layoutId: Int = R.layout.activity_main
    override val viewModel: MainViewModel by viewModel()

    override val containerId: Int get() = R.id.main_content

    private val apkDownloader by inject<ApkDownloader>()
    private val rxBus: RxBus by inject()
    private val disposables = CompositeDisposable()

    /**
     * Registered as a field because AndroidX requires result launchers to be registered before the
     * activity reaches STARTED.
     */
    private val permissionResult =
        registerForActivityResult(ActivityResultContracts.RequestPermission())

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so views inflated during creation already use this theme.
        setTheme(R.style.Themes_Torvoro)
        super.onCreate(savedInstanceState)

        // Shortcut path: a present button_id is broadcast, and a missing one is only logged.
        // Either way finishAffinity closes the task's activities, and the return skips all
        // navigation setup.
        if (intent.action == Constants.buttonShortcutAction) {
            intent.getStringExtra("button_id")?.let { id ->
                sendBroadcast(ButtonWidgetProvider.buildButtonIntent(this, id))
            } ?: Timber.d("Id was not present in this intent.")

            finishAffinity()
            return
        }

        if (savedInstanceState != null) {
            // After recreation the FragmentManager restores the dialog but not its listener, so it
            // is reattached here. If no dialog carries the tag, the safe call does nothing.
            val dialog = supportFragmentManager.findFragmentByTag("DIALOG_UPDATE_APP")

            (dialog as UpdateAppDialog?)?.listener = updateAppListener
        }

        // Kept so onDestroy can dispose it: a turned screen's old activity has no navigation host.
        rxBus.register(LoggedOutEvent::class.java) {
            // Cleared here so onResume does not navigate to login a second time.
            getConfig().isLoggedOut = false
            navController.navigate(R.id.global_login, Bundle())
        }.let { disposables.add(it) }

        binding.bottomNavigation.setOnNavigationItemReselectedListener {
            // Reselecting the current item does nothing
        }

        with(binding.bottomNavigation) {
            setupWithNavController(navController)
            menu.findItem(R.id.buttonsFragment)?.isVisible = true
            navController.addOnDestinationChangedListener { _, destination, _ ->
                when (destination.id) {
                    R.id.logoutFragment, R.id.loginForkFragment, R.id.loginCodeFragment -> {
                        binding.bottomNavigation.visibility = View.GONE
                        window.navigationBarColor = getThemeColor(
                            R.attr.colorPrimarySurface
                        )
                    }
                    R.id.eventFragment, R.id.historyFragment, R.id.buttonsFragment, R.id.barcodeFragment, R.id.settingsFragment -> {
                        binding.bottomNavigation.visibility = View.VISIBLE
                        window.navigationBarColor = getThemeColor(
                            R.attr.colorSurfaceVariant
                        )
                    }
                    else -> {
                        binding.bottomNavigation.visibility = View.GONE
                        window.navigationBarColor = getThemeColor(
                            R.attr.colorSurface
                        )
                    }
                }
            }
        }

        // Redirect to login if not logged in
        getConfig().apply {
            // Both a token and an organization (company) id are required to stay off the login
            // screen; an unset company id reads 0.
            if (token == null || companyId == 0) {
                navController.navigate(R.id.global_login, Bundle())
            }
        }
    }

    override fun onResume() {
        super.onResume()

        getConfig().apply {
            // The flag is reset before navigating, so the next resume stays on the current screen.
            if (isLoggedOut) {
                isLoggedOut = false
                navController.navigate(ActionOnlyNavDirections(R.id.global_login))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the subscription stops the bus callback from using the navigation controller
        // of a destroyed activity.
        disposables.dispose()
    }

    /**
     * Returns the shared config object, so flags set here are seen by every other reader of
     * Preferences.config.
     */
    fun getConfig(): Preferences.Config = Preferences.config

    private val updateAppListener = object : UpdateAppDialog.UpdateAppDialogListener {
        override fun onInstallClicked() {
            lifecycleScope.launch {
                // The coroutine suspends on the response, so the download is queued only after the
                // user grants permission. A denial skips the download and the snackbar.
                permissionResult.launcher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)

                if (permissionResult.response.await()) {
                    val request = DownloadManager.Request(Uri.parse(Constants.apkUrl)).apply {
                        setTitle("Torvoro")
                        setDescription("Downloading")
                        setNotificationVisibility(
                            DownloadManager.Request.VISIBILITY_VISIBLE
                        )
                        setDestinationInExternalPublicDir(
                            Environment.DIRECTORY_DOWNLOADS,
                            "torvoro.apk"
                        )
                        setMimeType("application/vnd.android.package-archive")
                    }
                    // If downloadManager is null, nothing is queued and no id is stored, yet the
                    // snackbar below still appears.
                    apkDownloader.downloadManager?.let {
                        val apkDownloadId = it.enqueue(request)
                        // The queued id is kept in the shared config, where code outside this
                        // activity can read it.
                        Preferences.config.apkDownloadId = apkDownloadId
                    }

                    val root = binding.root
                    Snackbar.make(
                        root, root.resources.getText(R.string.web_apk_download_started),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
