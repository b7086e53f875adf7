/*
 * On each broadcast it gets, this resumes GPS tracking and geofences according to the stored GPS
 * preferences, starts MonitoringService, and switches off any enabled SMS or call triggers,
 * posting a notification for each group that had one on. The GPS work runs as subscriptions on the
 * IO scheduler, so onReceive returns without waiting, and empty consumers drop both results and
 * errors. The SMS and call preferences are shared state that is read and then cleared here, so a
 * later broadcast finds them off and posts nothing.
 */
package com.torvoro.android.model

import com.torvoro.android.Helpers
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES
import androidx.core.app.NotificationCompat
import com.torvoro.android.R
import com.torvoro.android.util.CallUtils
import com.torvoro.data.Constants
import com.torvoro.feature.base.MonitoringService
import com.torvoro.feature.gps.GpsHelper
import com.torvoro.model.Preferences
import com.torvoro.model.definition.Distance
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import org.koin.java.KoinJavaComponent

/**
 * BroadcastReceiver that launches the [MonitoringService] as a foreground service and
 * re-registers geofences for GPS location if necessary.
 */
class BootUpgradeReceiver : BroadcastReceiver() {

	companion object {

		@JvmStatic
		val smsPreference: Preferences.SmsPreference
			get() = Preferences.smsPreference

	}

	/**
	 * Resolved lazily from Koin on first access, so Koin must already be started when onReceive
	 * runs.
	 */
	val gpsHelper by KoinJavaComponent.inject<GpsHelper>(GpsHelper::class.java)

	/**
	 * Only its context is used, in the call-trigger branch.
	 */
	val callUtils by KoinJavaComponent.inject<CallUtils>(CallUtils::class.java)

	@SuppressLint("CheckResult")
	override fun onReceive(context: Context, intent: Intent) {
		// start location updates
		val gpsPreferences = Preferences.gpsPreference
		if(gpsPreferences.isTracking) {
			// The stored unit is a compat ordinal, which is mapped to a DistanceUnit before it
			// scales the stored distance.
			gpsHelper.requestLocationUpdates(
				Distance.DistanceUnit.fromCompatOrdinal(gpsPreferences.trackingDistanceUnit).scaleValue(gpsPreferences.trackingDistance)
			)
				.subscribeOn(Schedulers.io())
				.subscribe(Functions.emptyConsumer(), Functions.emptyConsumer())
		}

		// start monitoring service
		val pullServiceIntent = Intent(context, MonitoringService::class.java)
		// From Android O, background starts need startForegroundService, and the platform then
		// expects the service to call startForeground promptly.
		if(SDK_INT >= VERSION_CODES.O) {
			context.startForegroundService(pullServiceIntent)
		} else {
			context.startService(pullServiceIntent)
		}

		// init geofences
		if(gpsPreferences.isCircles) {
			// Geofences are registered only when the circles preference is set.
			gpsHelper.addGeofences()
				.subscribeOn(Schedulers.io())
				.subscribe(Functions.emptyConsumer(), Functions.emptyConsumer())
		}

		// disable sms triggers and notify the user
		if (with(smsPreference) { isSmsReceivedEvent || isSmsSentEvent || isSendSmsAction })  {
			// The flags are cleared before the notification is built, so the notice is shown once
			// per change.
			smsPreference.isSmsReceivedEvent = false
			smsPreference.isSmsSentEvent = false
			smsPreference.isSendSmsAction = false

			// On Android O and later the channel must exist before notify, or the notification is
			// not shown.
			Helpers.id.createAppInfoChannel(context)

			val builder = NotificationCompat
				.Builder(context, "APP_INFO_CHANNEL")
				.setSmallIcon(R.drawable.ic_status_bar)
				.setContentTitle(context.getString(R.string.sms_actions_disabled_title))
				.setContentText(context.getString(R.string.sms_actions_disabled_body))
				.setColor(context.getColor(R.color.color_notification))
				.setDefaults(NotificationCompat.DEFAULT_ALL)
				.setAutoCancel(true)

			// opens the support url
			val pendingIntent = PendingIntent.getActivity(context, 0,
				Intent(Intent.ACTION_VIEW, Constants.supportUrl), 0)

			builder.setContentIntent(pendingIntent)

			// With the nullable cast, a missing service skips notify instead of throwing; the
			// fixed ids 99999 and 99998 let a repost replace its own notice without touching the
			// other.
			val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

			// issue a notification
			notificationManager?.notify(99999, builder.build())
		}

		// disable call triggers
		if (with(CallUtils.callPreference) { isIncomingCallEvent || isOutgoingCallEvent || isIncomingCallEndedEvent || isOutgoingCallEndedEvent }) {
			CallUtils.callPreference.isIncomingCallEvent = false
			CallUtils.callPreference.isOutgoingCallEvent = false
			CallUtils.callPreference.isIncomingCallEndedEvent = false
			CallUtils.callPreference.isOutgoingCallEndedEvent = false

			// This branch builds on callUtils.context, not the receiver's context.
			Helpers.id.createAppInfoChannel(callUtils.context)

			val builder = NotificationCompat
				.Builder(callUtils.context, "APP_INFO_CHANNEL")
				.setSmallIcon(R.drawable.ic_status_bar)
				.setContentTitle(callUtils.context.getString(R.string.call_actions_disabled_title))
				.setContentText(callUtils.context.getString(R.string.call_actions_disabled_body))
				.setColor(callUtils.context.getColor(R.color.color_notification))
				.setDefaults(NotificationCompat.DEFAULT_ALL)
				.setAutoCancel(true)

			// opens the support url
			val pendingIntent = PendingIntent.getActivity(callUtils.context, 0,
				Intent(Intent.ACTION_VIEW, Constants.supportUrl), 0)

			builder.setContentIntent(pendingIntent)

			val notificationManager = callUtils.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

			// issue a notification
			notificationManager?.notify(99998, builder.build())
		}

		// These calls run on every broadcast, whichever branches above ran.
		Helpers.id.createAlarmChannel(context)
		Helpers.id.createAppInfoChannel(context)
		Helpers.id.createMessagingChannel(context)
		Helpers.id.createServicesChannel(context)

	}

}
