/*
 * Provides stateless helpers as static methods on nested companion objects. They cover view
 * setters for text, tint, visibility and listeners, notification-channel and asset-file setup, Rx
 * and coroutine bridges, geometry and combinatorics, and the event and hello exchanges with the
 * gateway. On the network path, sendEvent or sendHello builds a Packet and hands it to send, which
 * writes it and suspends for the next response. The caller then maps that response to an
 * Acknowledgement or a Result. sendHello is the one method that reads and writes shared state, the
 * Preferences.Config values, and it writes them only after a Welcome arrives. createAlarmChannel
 * itself calls getSoundAlarmFile and then getFileUri to get the channel's sound.
 */
package com.torvoro.android

import androidx.core.graphics.drawable.DrawableCompat
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateFormat
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.TooltipCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.databinding.InverseBindingListener
import com.google.android.gms.location.Geofence
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import com.torvoro.android.AppConstants
import com.torvoro.android.R as AppR
import com.torvoro.android.model.EventType
import com.torvoro.android.ui.widget.CheckBoxLayout
import com.torvoro.android.util.OpenUrlEvent
import com.torvoro.android.util.Utils
import com.torvoro.data.EventRepository
import com.torvoro.feature.ui.base.AppViewModel
import com.torvoro.model.Preferences
import com.torvoro.model.internal.GpsCircle
import com.torvoro.model.internal.event.Event
import com.torvoro.network.Gateway
import com.torvoro.network.NetworkGlobalError
import com.torvoro.network.NetworkInterruptedException
import com.torvoro.network.ServerBundleResolver
import com.torvoro.network.gateway.Acknowledgement
import com.torvoro.network.gateway.Hello
import com.torvoro.network.gateway.Invalid
import com.torvoro.network.gateway.Response
import com.torvoro.network.gateway.ServerEvent
import com.torvoro.network.gateway.Welcome
import com.torvoro.network.protocol.Packet
import com.torvoro.network.protocol.PacketHeader
import com.torvoro.network.secure.Certificate
import com.torvoro.network.secure.CertificateImpl
import com.torvoro.network.secure.CertificateNoOpImpl
import com.torvoro.network.secure.CertificateSigningRequest
import com.rallemex.teanity.observable.Notifyable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

class Helpers private constructor() {
    class id {
        companion object {
            @JvmStatic
            fun saveAndSyncEvent(events: EventRepository, event: Event) {
                // Fire-and-forget: the save runs on GlobalScope's default dispatcher, so this
                // returns before the save completes, and nothing here waits for it or cancels it.
                GlobalScope.launch { events.save(event) }
            }

            @JvmStatic
            @Suppress("DEPRECATION")
            fun tintBackground(tintableView: View, color: Int) {
                // Wraps the current background for tint compatibility and assigns the wrapper
                // back, so the view draws the wrapped drawable with the tint applied.
                tintableView.background = DrawableCompat.wrap(tintableView.background).apply { setTint(color) }
            }

            @JvmStatic
            fun setButtonChecked(view: MaterialButton, isChecked: Boolean) {
                view.isChecked = isChecked
            }

            @JvmStatic
            fun setTextAsDateTime(view: TextView, dateInMillis: Long) {
                // The date part uses the locale's short date format from the application context,
                // while the time is always 24-hour HH:mm:ss, for example a date followed by
                // 14:03:09.
                view.setTextKeepState("${DateFormat.getDateFormat(Utils.contextLazy.value.applicationContext).format(Date(dateInMillis))} ${DateFormat.format("HH:mm:ss", dateInMillis)}")
            }

            @JvmStatic
            @SuppressLint("SetTextI18n")
            fun setTextAsDuration(view: TextView, durationInMillis: Int) {
                val context = view.context
                // Integer division drops sub-second remainders: 3 725 999 ms gives 3725 s, which
                // splits into 1 hour, 2 minutes and 5 seconds.
                val totalSeconds = durationInMillis / 1000
                val hours = totalSeconds / 3600
                val minutes = (totalSeconds - hours * 3600) / 60
                val seconds = (totalSeconds - hours * 3600 - minutes * 60)

                view.setTextKeepState(StringBuilder().apply {
                    if (hours > 0) append(hours).append(" ").append(context.getString(AppR.string.unit_hour_abbr)).append(" ")
                    // Minutes appear when nonzero or when hours were already written, so 3 605 000
                    // ms shows 1, 0 and 5 with their unit abbreviations, while 5 000 ms shows only
                    // the seconds part.
                    if (minutes > 0 || this.isNotEmpty()) append(minutes).append(" ").append(context.getString(AppR.string.unit_minute_abbr)).append(" ")
                    // Seconds are always appended, so a zero duration still yields 0 with the
                    // seconds unit.
                    append(seconds).append(" ").append(context.getString(AppR.string.unit_second_abbr))
                }.toString())
            }

            @JvmStatic
            fun setTextWatcher(view: EditText, inverseBindingListener: InverseBindingListener) {
                view.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        // Only the after-change callback notifies, once per edit, so the listener
                        // reads the value after the text has already been updated.
                        inverseBindingListener.onChange()
                    }
                })
            }

            @JvmStatic
            fun setNavigationClickListener(toolbar: Toolbar, onClickListener: View.OnClickListener) {
                toolbar.setNavigationOnClickListener(onClickListener)
            }

            @JvmStatic
            fun setMenuItemClickListener(toolbar: Toolbar, listener: Toolbar.OnMenuItemClickListener) {
                toolbar.setOnMenuItemClickListener(listener)
            }

            @JvmStatic
            fun setSupportState(binding: CheckBoxLayout, isChecked: Boolean) {
                binding.isSupported = isChecked
            }

            @JvmStatic
            fun setTextIfDifferent(input: EditText, text: String?) {
                // Skipping equal text avoids rewriting the field, which would fire watchers such
                // as the one from setTextWatcher and could feed the change back into the binding.
                // A null text never equals the field's string, so it always writes an empty
                // string.
                if (text != input.text.toString()) {
                    input.setTextKeepState(text ?: "")
                }
            }

            @JvmStatic
            fun setImageTint(view: AppCompatImageView, tintColor: Int) {
                // A single color applies to every view state.
                view.supportImageTintList = ColorStateList.valueOf(tintColor)
            }

            @JvmStatic
            fun setTooltipText(view: View, tooltipText: String?) {
                // A null tooltip leaves any tooltip already set on the view unchanged.
                if (tooltipText != null) TooltipCompat.setTooltipText(view, tooltipText)
            }

            @JvmStatic
            fun setVisibleOrGone(view: View, visible: Boolean) {
                // GONE also removes the view from layout, unlike INVISIBLE.
                view.visibility = if (visible) View.VISIBLE else View.GONE
            }

            /**
             * Returns an empty string when the editable is null.
             */
            @JvmStatic
            fun getTextOrEmpty(view: EditText): String = view.text?.toString() ?: ""

            @JvmStatic
            @ColorInt
            fun Context.getThemeColor(@AttrRes attribute: Int): Int {
                // Resolves the attribute against the context's theme; the typed array has to be
                // recycled, which the also block does after the color is read.
                val styledAttributes = this.theme.obtainStyledAttributes(intArrayOf(attribute))
                // When the attribute doesn't resolve to a color, the fallback constant is returned
                // instead of an error.
                return styledAttributes.getColor(0, 0xFFFF00FF.toInt()).also { styledAttributes.recycle() }
            }

            @JvmStatic
            fun openCustomTab(activity: Activity, url: Uri) {
                // Custom Tabs options travel purely as extras on a plain ACTION_VIEW intent, so a
                // browser that ignores them still opens the URL normally.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
                // ORing in 0xFF000000 forces full opacity on the toolbar and navigation bar
                // colors; the secondary toolbar color keeps the theme's own alpha.
                val toolbarColor = 0xFF000000.toInt() or activity.getThemeColor(AppR.attr.colorSurface)
                val secondaryToolbarColor = activity.getThemeColor(AppR.attr.colorSurface)
                val navigationBarColor = 0xFF000000.toInt() or activity.getThemeColor(AppR.attr.colorSurface)
                if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    val sessionBundle = Bundle()
                    // A session extra, even with a null binder, is what marks the intent as a
                    // Custom Tabs request.
                    sessionBundle.putBinder("android.support.customtabs.extra.SESSION", null)
                    intent.putExtras(sessionBundle)
                }
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
                val colorBundle = Bundle()
                colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor)
                colorBundle.putInt("android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR", secondaryToolbarColor)
                colorBundle.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR", navigationBarColor)
                intent.putExtras(colorBundle)
                // If no activity can handle the intent, the method returns without opening
                // anything and without reporting it.
                val activityInfo = intent.resolveActivityInfo(activity.packageManager, 0)
                if (activityInfo != null) {
                    intent.data = url
                    activity.startActivity(intent, null)
                }
            }

            @JvmStatic
            fun openUrlEvent(appViewModel: AppViewModel, url: String) {
                // Uri.parse does not validate, so malformed text still becomes an OpenUrlEvent.
                val uri = Uri.parse(url)
                val event = OpenUrlEvent(uri)
                appViewModel.publish(event)
            }

            @JvmStatic
            fun getSoundAlarmFile(context: Context): File {
                val directory = File(context.filesDir, "alarm")
                if (!directory.exists()) directory.mkdirs()
                val file = File(directory, "ringtone.mp3")
                // The asset is copied only when the file is absent, so later calls return the
                // existing copy without reading the assets again.
                if (!file.exists()) {
                    FileOutputStream(file).use { fOut ->
                        context.assets.open("ringtone.mp3").use { inputStream -> inputStream.copyTo(fOut) }
                    }
                }
                return file
            }

            @JvmStatic
            fun getFileUri(file: File, context: Context): Uri {
                // The authority is the package name plus .fileprovider, so a FileProvider must be
                // registered under exactly that authority with a path covering the file, or
                // getUriForFile throws.
                return FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file) ?: Uri.EMPTY
            }

            @JvmStatic
            fun createAlarmChannel(context: Context): String {
                val channelId = "APP_INFO_CHANNEL"
                val channelName = "Alarm"
                val channelDescription = "Allows for showing alarms (high importance actions) from Examplia."
                // Below Android O there are no channels; the id is still returned so callers can
                // pass it to notification builders on any version.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                    if (manager != null && manager.getNotificationChannel(channelId) == null) {
                        val configuration = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
                        configuration.enableLights(true)
                        configuration.setBypassDnd(true)
                        configuration.setShowBadge(false)
                        configuration.lightColor = Color.RED
                        configuration.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                        configuration.description = channelDescription
                        val audioAttributes = AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                            .setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED)
                            .build()
                        // The sound is the alarm file copied from assets, exposed through the
                        // FileProvider URI so the system can read it.
                        configuration.setSound(getFileUri(getSoundAlarmFile(context), context), audioAttributes)
                        // Alternating off and on durations in milliseconds, starting with an off
                        // delay.
                        configuration.vibrationPattern = longArrayOf(200, 200, 200, 200, 200, 200, 200, 400, 200, 400, 200, 400, 200, 200, 200, 200, 200, 200)
                        manager.createNotificationChannel(configuration)
                    }
                }
                return channelId
            }

            @JvmStatic
            fun createAppInfoChannel(context: Context): String {
                val channelId = "APP_INFO_CHANNEL"
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                    if (manager != null && manager.getNotificationChannel(channelId) == null) {
                        val configuration = NotificationChannel(channelId, "App info channel", NotificationManager.IMPORTANCE_DEFAULT)
                        manager.createNotificationChannel(configuration)
                    }
                }
                return channelId
            }

            @JvmStatic
            fun createMessagingChannel(context: Context): String {
                val channelId = "FIREBASE_MESSAGING_CHANNEL"
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                    if (manager != null && manager.getNotificationChannel(channelId) == null) {
                        val configuration = NotificationChannel(channelId, "Notifications channel", NotificationManager.IMPORTANCE_DEFAULT)
                        manager.createNotificationChannel(configuration)
                    }
                }
                return channelId
            }

            @JvmStatic
            fun createServicesChannel(context: Context): String {
                val channelId = "SMS_SEND_CHANNEL_3"
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                    if (manager != null && manager.getNotificationChannel(channelId) == null) {
                        // IMPORTANCE_NONE keeps notifications on this channel from being shown,
                        // and the single zero entry gives no vibration.
                        val configuration = NotificationChannel(channelId, "Services channel", NotificationManager.IMPORTANCE_NONE)
                        configuration.vibrationPattern = longArrayOf(0)
                        manager.createNotificationChannel(configuration)
                    }
                }
                return channelId
            }

            /**
             * Reports whether the user has granted Do Not Disturb policy access, which
             * NotificationManager exposes from API 23.
             */
            @JvmStatic
            fun hasNotificationPolicyAccess(context: Context): Boolean =
                (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).isNotificationPolicyAccessGranted

            @JvmStatic
            fun hasShortcut(context: Context, id: String): Boolean {
                // Only dynamic shortcuts are searched, so pinned or manifest shortcuts with the
                // same id are not found.
                val dynamicShortcuts = ShortcutManagerCompat.getDynamicShortcuts(context)
                return dynamicShortcuts.any { it.id == id }
            }

            /**
             * An empty list counts as all granted and returns true; the vararg form below behaves
             * the same.
             */
            @JvmStatic
            fun hasPermissions(context: Context, permissions: List<String>): Boolean =
                permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

            @JvmStatic
            fun hasPermissions(context: Context, vararg permissions: String): Boolean =
                permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

            /**
             * The range starts at 0, so a negative version always gives false; an equal version
             * counts as at most.
             */
            @JvmStatic
            fun isSdkAtMost(version: Int): Boolean = Build.VERSION.SDK_INT in 0..version

            /**
             * Subscribes on the io scheduler and delivers both callbacks on the main thread; the
             * caller holds the returned Disposable and disposes it to stop delivery.
             */
            @JvmStatic
            fun <T> subscribeK(single: Single<T>, onError: (Throwable) -> Unit, onSuccess: (T) -> Unit): Disposable =
                single.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(onSuccess, onError)

            /**
             * All three callbacks default to doing nothing, so callers may pass only onNext; with
             * the empty onError default, an error ends the stream without any report.
             */
            @JvmStatic
            fun <T> subscribeK(
                observable: Observable<T>,
                onError: (Throwable) -> Unit = {},
                onComplete: () -> Unit = {},
                onNext: (T) -> Unit = {}
            ): Disposable =
                observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(onNext, onError, onComplete)

            /**
             * Bridges a Single into a coroutine: success resumes with the value and an error
             * resumes by throwing it, on whatever thread the Single emits.
             */
            @JvmStatic
            suspend fun <T> await(single: Single<T>): T = suspendCancellableCoroutine { continuation ->
                single.subscribe({ continuation.resume(it) }, { continuation.resumeWithException(it) })
            }

            /**
             * Backs a Boolean property that can always be switched off but can be switched on only
             * while veto returns true; the initial value is true only if initialValue is true and
             * veto passes at creation.
             */
            @JvmStatic
            fun enforcing(
                notifyable: Notifyable,
                initialValue: Boolean,
                fieldIds: IntArray,
                onChange: ((Boolean) -> Unit)?,
                veto: () -> Boolean
            ): ObservableProperty<Boolean> = object : ObservableProperty<Boolean>(initialValue && veto()) {
                // Returning false rejects the assignment and keeps the old value, and setting
                // false is never blocked. Example: with veto returning false, assigning true keeps
                // false and skips afterChange.
                override fun beforeChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean): Boolean =
                    !newValue || veto()

                // Runs after every accepted assignment, including one that stores the same value,
                // so the listed field ids are notified and onChange fires even when nothing
                // changed.
                override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
                    fieldIds.forEach { notifyable.notifyPropertyChanged(notifyable, it) }
                    onChange?.invoke(newValue)
                }
            }

            @JvmStatic
            fun toGeofence(circle: GpsCircle): Geofence? {
                // A circle with id 0 returns null, and so does one with neither entry nor exit
                // notification enabled.
                if (circle.id == 0L) return null
                if (!circle.entryNotification && !circle.exitNotification) return null
                // The transition bits combine: entry only gives ENTER, exit only gives EXIT, and
                // both give ENTER and EXIT together.
                var transitionTypes = if (circle.entryNotification) Geofence.GEOFENCE_TRANSITION_ENTER else 0
                if (circle.exitNotification) transitionTypes = transitionTypes or Geofence.GEOFENCE_TRANSITION_EXIT
                // The request id is the circle id as text, and NEVER_EXPIRE keeps the fence
                // registered until it is removed by that id.
                return Geofence.Builder()
                    .setRequestId(circle.id.toString())
                    .setTransitionTypes(transitionTypes)
                    .setCircularRegion(circle.centerLatitude, circle.centerLongitude, circle.radiusInMeters)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .build()
            }

            @JvmStatic
            fun center(circle: GpsCircle): LatLng = LatLng(circle.centerLatitude, circle.centerLongitude)

            /**
             * The point [distance] meters from [from] along the great circle that starts with
             * [heading] degrees clockwise from north, on a sphere of the earth's mean radius
             * (6 371 009 m).
             */
            @JvmStatic
            fun computeOffset(from: LatLng, distance: Double, heading: Double): LatLng {
                // Dividing by the radius gives the angle subtended at the earth's centre. Example:
                // from 0,0 with 111 195 m at heading 0, the angle is about 0.017453 rad, which
                // yields latitude 1 and longitude 0 degrees.
                val angularDistance = distance / 6371009.0
                val headingRad = Math.toRadians(heading)
                val fromLat = Math.toRadians(from.latitude)
                val fromLng = Math.toRadians(from.longitude)
                val cosDistance = cos(angularDistance)
                val sinDistance = sin(angularDistance)
                val sinFromLat = sin(fromLat)
                val cosFromLat = cos(fromLat)
                // Spherical law of cosines for the sine of the destination latitude; heading 90
                // from the equator keeps sinLat near 0, so only the longitude moves.
                val sinLat = cosDistance * sinFromLat + sinDistance * cosFromLat * cos(headingRad)
                // atan2 keeps the longitude change in the correct quadrant; the change is added to
                // the start longitude with no wrapping here.
                val dLng = atan2(sinDistance * cosFromLat * sin(headingRad), cosDistance - sinFromLat * sinLat)
                return LatLng(Math.toDegrees(asin(sinLat)), Math.toDegrees(fromLng + dLng))
            }

            @JvmStatic
            fun title(event: Event): Int {
                val id = event.eventType.code
                // first throws NoSuchElementException when no scope has this code, and the check
                // below throws IllegalStateException when the matched scope has no positive title
                // resource.
                val definition = EventType.scopes.first { it.type.code == id }
                check(definition.titleRes > 0) { "Missing title res definition." }
                return definition.titleRes
            }

            @JvmStatic
            fun isAction(event: Event): Boolean = event.eventType.isInternal

            @JvmStatic
            @Throws(NetworkInterruptedException::class)
            suspend fun sendEvent(gateway: Gateway, resolver: ServerBundleResolver, event: Event): Acknowledgement {
                // The scope name becomes the packet's type label and is extended below with the
                // bundle's postfix.
                var type = EventType.findScopeName(event.eventType.code)
                Timber.tag("Network").log(Log.INFO, "→ Sending event [type=$type]", null)
                // runCatching catches every Throwable, including OutOfMemoryError, which gets an
                // explicit gc request before logging; any failure returns an empty acknowledgement
                // and no packet is sent.
                val bundle = runCatching { resolver.resolveBundle(event) }
                    .onFailure { if (it is OutOfMemoryError) System.gc() }
                    .onFailure { Timber.w(it) }
                    .getOrNull() ?: return Acknowledgement.empty()
                val postFix = bundle.postFix
                if (postFix != null) {
                    // A postfix turns a type such as name into name:postFix.
                    type = "$type:$postFix"
                }
                val packet = Packet(PacketHeader(PacketHeader.Type.EVENT), ServerEvent(type, event, bundle))
                // Only an Invalid whose error is a NetworkGlobalError escapes as an exception; any
                // other Invalid or any unexpected response is logged and reported as an empty
                // acknowledgement.
                return when (val response = send(gateway, packet)) {
                    is Acknowledgement -> response
                    is Invalid -> {
                        if (response.error is NetworkGlobalError) {
                            throw NetworkInterruptedException(response.error)
                        }
                        Acknowledgement.empty().also { Timber.w(response.toString()) }
                    }
                    else -> Acknowledgement.empty().also { Timber.w(response.toString()) }
                }
            }

            /**
             * Sends a hello that carries only what changed since the last successful hello and
             * stores the new state once a Welcome arrives.
             */
            @JvmStatic
            suspend fun sendHello(gateway: Gateway): Result<Welcome> {
                val config = Preferences.Config
                val metadata = Hello.Metadata(config.deviceName ?: "")
                val pushToken = config.firebaseToken
                // The push token is offered only while it is not marked as uploaded; a null token
                // drops the push update at the takeIf below.
                val push = Hello.Push(if (config.isFirebaseTokenUploadedToServer) null else pushToken)
                val typesHash = EventType.gatewayScopesHash.value
                val pushUpdate = push.takeIf { it.token != null }
                val supportedTypes = EventType.getGatewayScopes()
                // Supported scopes are sent only when their hash differs from the stored one.
                val update = Hello.Update(pushUpdate, if (config.scopesHash == typesHash) null else supportedTypes)
                val appVersion = AppConstants.versionName
                val osVersion = Build.VERSION.RELEASE
                // Each version is sent only when it differs from the stored value, so an unchanged
                // device sends no device section after takeUnless.
                val device = Hello.Device(
                    if (config.appVersion == appVersion) null else appVersion,
                    if (config.osVersion == osVersion) null else osVersion
                )
                // Without a stored certificate, the no-op implementation supplies the expiry that
                // drives the renewal check below.
                val certificate: Certificate = config.certificate?.let { CertificateImpl(it) } ?: CertificateNoOpImpl.INSTANCE

                // The certificate is renewed once it expires within 26 days.
                val (privateKey, token) = if (certificate.getExpiry() - System.currentTimeMillis() < TimeUnit.DAYS.toMillis(26)) {
                    Timber.tag("Network").log(Log.INFO, "• Updating certificate...", null)
                    // The request's private key stays local until a Welcome arrives; only its
                    // token, built from the stored token, goes into the hello.
                    val request = CertificateSigningRequest()
                    val key = request.getPrivateKey()
                    Pair(key, request.getToken(Preferences.Config.token ?: ""))
                } else {
                    Pair(null, null)
                }

                // Update and device sections are dropped when all their fields are null, so a
                // hello with nothing changed carries only metadata and, on renewal, the token.
                val hello = Hello(
                    metadata,
                    update.takeUnless { it.push == null && it.scopes == null },
                    device.takeUnless { it.appVersion == null && it.osVersion == null },
                    token
                )
                val packet = Packet(PacketHeader(PacketHeader.Type.HELLO), hello)
                val result: Result<Welcome> = when (val response = send(gateway, packet)) {
                    is Welcome -> Result.success(response)
                    is Invalid -> Result.failure(response.error)
                    else -> Result.failure(IllegalStateException("Returned unexpected response [$response]"))
                }
                // On failure, getOrElse returns the failure from sendHello itself before any
                // config is written, so the next hello repeats the same changes.
                val welcome = result.getOrElse { return result }

                // Stored values change only after a Welcome, which keeps them in step with what
                // the server has accepted.
                config.isInitialized = true
                config.scopesHash = typesHash
                config.appVersion = appVersion
                config.osVersion = osVersion
                // Without a renewal in this call, the stored key and certificate are kept as they
                // are.
                if (privateKey == null) return result

                // The new private key is stored along with the Welcome's certificate, and that
                // certificate's expiry feeds the next renewal check; a Welcome without a
                // certificate falls back to the no-op implementation for the expiry.
                config.privateKey = privateKey
                config.certificate = welcome.certificate
                val newCertificate: Certificate = welcome.certificate?.let { CertificateImpl(it) } ?: CertificateNoOpImpl.INSTANCE
                config.certificateExpiration = newCertificate.getExpiry()
                return result
            }

            /**
             * Sends [packet] and suspends for the gateway's answer to it.
             */
            @JvmStatic
            suspend fun send(gateway: Gateway, packet: Packet): Response {
                // Writes first and then suspends on receive, returning whatever response arrives
                // next.
                gateway.send(packet)
                return gateway.receive()
            }

            @JvmStatic
            fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
                val dx = x1 - x2
                val dy = y1 - y2
                // Euclidean distance; the points 0,0 and 3,4 give 5.
                return sqrt((dy * dy + dx * dx).toDouble()).toFloat()
            }

            @JvmStatic
            fun distance(x1: Int, y1: Int, x2: Int, y2: Int): Float {
                val dx = x1 - x2
                val dy = y1 - y2
                return sqrt((dy * dy + dx * dx).toDouble()).toFloat()
            }

            /**
             * Rounds half away from zero: 2.5 becomes 3.0 and converts to 3, -2.5 becomes -3.0 and
             * converts to -3, and -2.4 becomes -2.9, which truncates toward zero to -2.
             */
            @JvmStatic
            fun round(value: Float): Int = (value + if (value < 0f) -0.5f else 0.5f).toInt()

            @JvmStatic
            fun intArraySumOf(array: IntArray): Int = array.sum()

            @JvmStatic
            fun binomial(n: Int, r: Int): Int {
                // Computes C(n, r) by multiplying n downward while it exceeds the larger of r and
                // n - r, and dividing by 1 up to the smaller one. The divisions are interleaved so
                // the running value after t steps is C(n, t), which keeps every division exact.
                var maxDenominator = r
                var minDenominator = n - r
                if (minDenominator > maxDenominator) {
                    minDenominator = r
                    maxDenominator = n - r
                }
                var value = 1
                var divisor = 1
                var numerator = n
                // Trace for n 5, r 2: the bounds become 2 and 3; 5 divided by 1 gives 5, then
                // times 4 divided by 2 gives 10, and the loop stops at 3. With r 0 the loop never
                // runs and the result is 1.
                while (numerator > maxDenominator) {
                    value *= numerator
                    if (divisor <= minDenominator) {
                        value /= divisor
                        divisor++
                    }
                    numerator--
                }
                while (divisor <= minDenominator) {
                    value /= divisor
                    divisor++
                }
                return value
            }

            /**
             * Combinatorial count over [partitions], built from [binomial] terms.
             *
             * @param partitions The elements of the sequence
             * @param b      Lower bound that the counted values have to exceed
             * @param repeat Whether the extra term for cleared bits is subtracted
             * @return The summed count.
             */
            @JvmStatic
            fun countSequencesWithoutEndReuse(partitions: IntArray, b: Int, repeat: Boolean): Int {
                // n starts as the total of all partitions and shrinks by each processed entry,
                // while m counts the entries after position c; only the first r - 1 entries are
                // walked.
                val r = partitions.size
                var n = 0
                partitions.forEach { n += it }
                var count = 0
                var moves = 0
                for (c in 0 until r - 1) {
                    var k = 1
                    val frontBit = 1 shl c
                    // moves keeps one bit per position, and each bit is cleared after that
                    // position's first k step. So moves is zero only from the second step of a
                    // position onward, and only when every earlier position ran at least one step.
                    moves = moves or frontBit
                    val m = r - c - 1
                    // k runs from 1 to partitions[c] - 1, and each step adds binomial(n - k - 1, m
                    // - 1) minus the corrections below.
                    while (k < partitions[c]) {
                        var sum = binomial(n - k - 1, m - 1)
                        // The repeat correction needs repeat set, moves at zero, and n - k - m at
                        // least m.
                        if (repeat && moves == 0 && n - k - m >= m) {
                            sum -= binomial(n - k - m - 1, m - 1)
                        }
                        if (m > 1) {
                            var counter = 0
                            var i = n - k - (m - 1)
                            // Sums the binomial terms for i from n - k - (m - 1) down to b + 1 and
                            // subtracts m times that total; nothing is subtracted when n - k - (m
                            // - 1) is at most b.
                            while (i > b) {
                                counter += binomial(n - k - i - 1, m - 2)
                                i--
                            }
                            sum -= m * counter
                        } else {
                            // With one entry left, the correction is just 1 when n - k exceeds b.
                            // Example: partitions 2 and 1 with repeat false give n 3 and one step,
                            // k 1, with sum binomial(1, 0) = 1. b 5 leaves it at 1, while b 1
                            // subtracts 1 for a result of 0.
                            if (n - k > b) {
                                sum -= 1
                            }
                        }
                        count += sum
                        k++
                        moves = moves and frontBit.inv()
                    }
                    // After the loop, k equals partitions[c] when that entry is at least 1 and is
                    // 1 otherwise, and n drops by that amount before the next position.
                    n -= k
                }
                return count
            }
        }
    }

    class styleable {
        companion object {
            @JvmField
            val attrIdsOne = intArrayOf(2130969485)

            @JvmField
            val attrIdsFour = intArrayOf(2130969480, 2130969481, 2130969483, 2130969486)

            @JvmField
            val attrIdsFive = intArrayOf(2130969482, 2130969484, 2130969487, 2130969488, 2130969489)
        }
    }
}
