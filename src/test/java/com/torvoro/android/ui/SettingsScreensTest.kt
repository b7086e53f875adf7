package com.torvoro.android.ui

import android.content.DialogInterface
import android.content.pm.PackageManager
import android.location.LocationManager
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import com.torvoro.android.R
import com.torvoro.android.databinding.FragmentBarcodeSettingsBindingImpl
import com.torvoro.android.databinding.FragmentGeneralSettingsBindingImpl
import com.torvoro.android.databinding.FragmentSmsSettingsBindingImpl
import com.torvoro.android.ui.dialog.DefaultAppDialog
import com.torvoro.android.ui.settings.SettingsFragment
import com.torvoro.android.ui.settings.barcode.BarcodeSettingsFragment
import com.torvoro.android.ui.settings.bluetooth.BluetoothSettingsFragment
import com.torvoro.android.ui.settings.calls.CallsSettingsFragment
import com.torvoro.android.ui.settings.general.GeneralSettingsFragment
import com.torvoro.android.ui.settings.gps.GpsSettingsFragment
import com.torvoro.android.ui.settings.photos.PhotosSettingsFragment
import com.torvoro.android.ui.settings.sms.SmsSettingsFragment
import com.torvoro.android.ui.settings.web.WebSettingsFragment
import com.torvoro.android.ui.settings.wifi.WifiSettingsFragment
import com.torvoro.android.ui.widget.CheckBoxLayout
import com.torvoro.feature.ui.base.widget.SettingsItem
import com.torvoro.model.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Each settings screen opened from the settings list, with the app's permissions granted; a tap on a switched-on setting switches it off. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private lateinit var app: MainActivity

    private fun <F : Fragment> openRow(row: Int): F {
        val phone = RuntimeEnvironment.getApplication()
        shadowOf(phone).grantPermissions(*phone.packageManager.getPackageInfo(phone.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        app = openApp()
        app.tap(R.id.settingsFragment)
        app.screen<SettingsFragment>().binding.settingsList.rows()[row].performClick()
        idle()
        return app.screen()
    }

    @Test
    fun settingsScreensShowTheirWords() {
        for (row in 0..8) {
            val screen = openRow<Fragment>(row)
            if (screen is BluetoothSettingsFragment) with(screen.binding) {
                // Switched on, each devices row shows its chooser right under it.
                for ((devicesRow, chooser) in listOf(thirdCheckBoxLayout to firstRelativeLayout, fifthCheckBoxLayout to secondRelativeLayout)) {
                    devicesRow.performClick()
                    idle()
                    val list = chooser.parent as ViewGroup
                    assertTrue(chooser.isShown)
                    assertEquals(list.indexOfChild(devicesRow) + 1, list.indexOfChild(chooser))
                }
            }
            val views = screen.requireView().allViews.toList()
            assertTrue(views.any { it is CheckBoxLayout })
            // A row's box is worded by the row's label.
            views.filterIsInstance<TextView>().filter { it.isShown && it.id != R.id.checkbox }.forEach {
                assertTrue("screen $row: ${it.javaClass.simpleName} ${it.id}", it.text.isNotBlank())
            }
        }
    }

    @Test
    fun barcodeRowsOpenWhatTheirTitlesSay() {
        Preferences.barcodePreference.isSoundEnabled = true
        val items = openRow<BarcodeSettingsFragment>(1).requireView().allViews.filterIsInstance<SettingsItem>()
        for (title in listOf(R.string.settings_general_scan_delay, R.string.settings_barcode_scan_default, R.string.settings_barcode_scan_sound_custom_title)) {
            items.single { it.title.toString() == app.getString(title) }.apply { assertTrue(isEnabled) }.performClick()
            idle()
            assertEquals(app.getString(title), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.alertTitle)!!.text.toString())
        }
    }

    @Test
    fun generalSwitchesSyncOrder() {
        Preferences.generalPreference.isSyncInOrder = true
        openRow<GeneralSettingsFragment>(0).binding.systemThemeCheckBox.performClick()
        assertFalse(Preferences.generalPreference.isSyncInOrder)
    }

    @Test
    fun generalPicksDarkMode() {
        (openRow<GeneralSettingsFragment>(0).binding as FragmentGeneralSettingsBindingImpl).darkModeItem.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        idle()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, Preferences.generalPreference.darkModeType)
    }

    @Test
    fun barcodeSwitchesScanSound() {
        Preferences.barcodePreference.isSoundEnabled = true
        (openRow<BarcodeSettingsFragment>(1).binding as FragmentBarcodeSettingsBindingImpl).soundItem.performClick()
        assertFalse(Preferences.barcodePreference.isSoundEnabled)
    }

    @Test
    fun photosSwitchesUpload() {
        Preferences.photosPreference.isUploadPhotos = true
        openRow<PhotosSettingsFragment>(2).binding.thirdCheckBox.performClick()
        assertFalse(Preferences.photosPreference.isUploadPhotos)
    }

    @Test
    fun gpsSwitchesTracking() {
        Preferences.gpsPreference.isTracking = true
        openRow<GpsSettingsFragment>(3).binding.circlesCheckBox.performClick()
        assertFalse(Preferences.gpsPreference.isTracking)
    }

    @Test
    fun wifiSwitchesDisableAction() {
        Preferences.wifiPreference.isWifiDisableAction = true
        openRow<WifiSettingsFragment>(4).binding.disableCheckBox.performClick()
        assertFalse(Preferences.wifiPreference.isWifiDisableAction)
    }

    @Test
    fun wifiConnectedEventSwitchedOnThroughTheLocationDialogStaysOn() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        Preferences.wifiPreference.isConnectedEvent = false
        openRow<WifiSettingsFragment>(4).requireView().tapOn(app.getString(R.string.settings_wifi_connected))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(Preferences.wifiPreference.isConnectedEvent)
    }

    @Test
    fun bluetoothSwitchesEnableAction() {
        Preferences.bluetoothPreference.isBluetoothEnableAction = true
        openRow<BluetoothSettingsFragment>(5).binding.sixthCheckBoxLayout.performClick()
        assertFalse(Preferences.bluetoothPreference.isBluetoothEnableAction)
    }

    @Test
    fun callsSwitchesRingmodeAction() {
        Preferences.callPreference.isChangeRingmode = true
        openRow<CallsSettingsFragment>(6).binding.incomingCallsLayout.performClick()
        assertFalse(Preferences.callPreference.isChangeRingmode)
    }

    @Test
    fun smsEventNeedsTheDefaultSmsApp() {
        val sms = openRow<SmsSettingsFragment>(7)
        (sms.binding as FragmentSmsSettingsBindingImpl).waitResponse.performClick()
        idle()
        assertTrue(sms.childFragmentManager.fragments.single() is DefaultAppDialog)
    }

    @Test
    fun webSwitchesOpenWebsites() {
        Preferences.webPreference.isOpenWebsite = true
        openRow<WebSettingsFragment>(8).binding.secondCheckBox.performClick()
        assertFalse(Preferences.webPreference.isOpenWebsite)
    }
}
