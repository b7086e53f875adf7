package com.torvoro.android.ui

import android.content.DialogInterface
import android.content.pm.PackageManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.torvoro.android.R
import com.torvoro.android.databinding.ActivityEditGpsCircleBindingImpl
import com.torvoro.android.ui.settings.SettingsFragment
import com.torvoro.android.ui.settings.gps.EditDistanceDialog
import com.torvoro.android.ui.settings.gps.EditGpsCircleFragment
import com.torvoro.android.ui.settings.gps.GpsSettingsFragment
import com.torvoro.data.GpsCircleRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The GPS circles map: a long press adds a circle, saved, it shows on the map, its info window opens it again, and deleted it is gone. */
@RunWith(RobolectricTestRunner::class)
class GpsCirclesScreensTest {
    private fun MainActivity.map(): GoogleMap {
        var map: GoogleMap? = null
        (screen<Fragment>().childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        return map!!
    }

    /** Opens the circles map from the settings and long-presses it, which opens a new circle. */
    private fun MainActivity.openNewCircle() {
        val phone = RuntimeEnvironment.getApplication()
        shadowOf(phone).grantPermissions(*phone.packageManager.getPackageInfo(phone.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        tap(R.id.settingsFragment)
        screen<SettingsFragment>().binding.settingsList.rows()[3].performClick()
        idle()
        screen<GpsSettingsFragment>().binding.manageButton.performClick()
        idle()
        map().longPress(LatLng(52.52, 13.405))
        idle()
    }

    @Test
    fun aCircleAddedOnTheMapIsSavedShownOpenedAndDeleted() {
        val app = openApp().apply { openNewCircle() }
        assertEquals(LatLng(52.52, 13.405), app.map().circles.single().center)
        app.screen<EditGpsCircleFragment>().binding.apply { nameInput.setText("Office"); saveButton.performClick() }

        val marker = waitFor { app.map().markers.firstOrNull { it.tag != null } }
        val saved = runBlocking { GlobalContext.get().get<GpsCircleRepository>().getAllCircles() }.single()
        assertEquals(listOf("Office", saved.id, LatLng(52.52, 13.405)), listOf(marker.title, marker.tag, marker.position))
        assertEquals("Office", app.map().tapInfoWindow(marker)!!.findViewById<TextView>(R.id.title)!!.text.toString())
        idle()
        assertEquals(saved.id, waitFor { app.screen<EditGpsCircleFragment>().viewModel.circle }.id)

        // Deleted, it is gone from the database and from the map.
        app.screen<EditGpsCircleFragment>().binding.deleteButton.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { app.destination.takeIf { it == R.id.manageGpsCirclesFragment } }
        assertEquals(0, runBlocking { GlobalContext.get().get<GpsCircleRepository>().getCount() })
        assertEquals(emptyList<Any>(), app.map().markers.mapNotNull { it.tag })
    }

    @Test
    fun sizeDialogStillSetsTheSizeAfterTheScreenTurns() {
        val main = startApp()
        main.get().openNewCircle()
        main.get().screen<EditGpsCircleFragment>().apply {
            requireView().tapOn((binding as ActivityEditGpsCircleBindingImpl).distanceText.text.toString())
        }
        main.recreate()
        idle()
        val dialog = main.get().supportFragmentManager.findFragmentByTag("EDIT_DISTANCE_DIALOG") as EditDistanceDialog
        (dialog.requireDialog() as AlertDialog).apply {
            findViewById<EditText>(R.id.distance)!!.setText("500")
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()

        assertEquals(500, main.get().screen<EditGpsCircleFragment>().viewModel.circle!!.diameterValue)
    }
}
