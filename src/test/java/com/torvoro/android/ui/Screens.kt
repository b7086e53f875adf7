package com.torvoro.android.ui

import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.allViews
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.torvoro.android.R
import com.torvoro.android.await
import com.torvoro.android.databinding.ItemEventBinding
import com.torvoro.android.ui.events.EventsFragment
import com.torvoro.android.ui.login.LoginCodeState
import com.torvoro.android.ui.login.LoginCodeViewModel
import org.junit.Assert.assertNull
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import stubs.StandInServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Runs what the main looper has due, as the phone would between two user actions. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Opens the app from the launcher on a phone with camera, GPS, Bluetooth, Wi-Fi and SIM, pointed at the stand-in server; on a new install, or logged in with [CODE] first. */
fun openApp(loggedIn: Boolean = true): MainActivity = startApp(loggedIn).get()

/** [openApp], giving the activity's controller, which can turn the screen. */
fun startApp(loggedIn: Boolean = true): ActivityController<MainActivity> {
    val phone = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    listOf(PackageManager.FEATURE_CAMERA, PackageManager.FEATURE_LOCATION, PackageManager.FEATURE_BLUETOOTH, PackageManager.FEATURE_WIFI,
        PackageManager.FEATURE_TELEPHONY).forEach { phone.setSystemFeature(it, true) }
    standIn
    if (loggedIn) logIn()
    return Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }
}

const val CODE = "0123456789abcdef0123456789ABCDEF"

/** The stand-in server (stubs/server), started once for the run; the app is pointed at it. */
val standIn by lazy { StandInServer().also { it.useForThisRun() } }

/** Logs in with [CODE] through the app's login, against the stand-in server. */
fun logIn() {
    standIn
    val viewModel = GlobalContext.get().get<LoginCodeViewModel> { parametersOf(LoginCodeState.Enter) }
    LoginCodeState.Enter.code = CODE
    viewModel.submitCode(LoginCodeState.Enter.code)
    await("login", seconds = 30) { !LoginCodeState.Enter.isLoggingIn }
    assertNull(LoginCodeState.Enter.errorCode)
}

val MainActivity.destination get() = navController.currentDestination?.id

@Suppress("UNCHECKED_CAST")
fun <F : Fragment> MainActivity.screen(): F =
    supportFragmentManager.findFragmentById(R.id.main_content)!!.childFragmentManager.primaryNavigationFragment as F

fun MainActivity.tap(id: Int) = findViewById<View>(id)!!.performClick().also { idle() }

/** The first row of the events or history list, once it shows the event's [failCount] when one is given. */
fun MainActivity.firstEventRow(failCount: Int? = null): ItemEventBinding {
    val list = screen<EventsFragment>().binding.eventsList
    return waitFor {
        list.rows().firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ItemEventBinding }
            ?.takeIf { failCount == null || it.mEventItem?.item?.failCount == failCount }
    }
}

/** The text view under this view that shows [words], once the app shows it. */
fun View.shownWords(words: String): TextView =
    waitFor { allViews.filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == words } }

/** Taps the shown [words], as a finger on them reaches the row or button that takes the tap. */
fun View.tapOn(words: String) {
    var target: View = shownWords(words)
    while (!target.isClickable) target = target.parent as View
    target.performClick()
    idle()
}

/** The rows a list shows once laid out on a phone-sized screen. */
fun RecyclerView.rows(): List<View> {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    return (0 until childCount).map(::getChildAt)
}

/** What the camera decoder hands the scanner's callback when [text] is in view (no camera frames under Robolectric). */
fun BarcodeView.decoded(text: String) {
    val callback = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(this) as BarcodeCallback
    callback.barcodeResult(BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null))
    idle()
}

/** Waits for [find] to see what the app's background work (Room, coroutines) brings to the screen. */
fun <T : Any> waitFor(find: () -> T?): T {
    var found: T? = null
    await("it to be shown") { found = find(); found != null }
    return found!!
}
