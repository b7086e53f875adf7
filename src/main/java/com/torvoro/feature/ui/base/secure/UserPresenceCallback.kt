/*
 * Each pause schedules a reset of Biometrics.isAuthenticated on the main looper, and any activity
 * being created, started or resumed cancels it. Moving between screens therefore keeps the
 * session, while a longer absence forces a new prompt on the next AppActivity resume.
 */
package com.torvoro.feature.ui.base.secure

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler

// Drops the authenticated state once no activity comes back within a second of a pause
class UserPresenceCallback(context: Context) : Application.ActivityLifecycleCallbacks {

  private val handler = Handler(context.mainLooper)
  private val logoutRunnable = Runnable {
    Biometrics.isAuthenticated = false
  }

  override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    handler.removeCallbacks(logoutRunnable)
  }

  override fun onActivityPaused(activity: Activity) {
    handler.postDelayed(logoutRunnable, 1000L)
  }

  override fun onActivityResumed(activity: Activity) {
    // removeCallbacks drops every pending post of the runnable, however many pauses queued one.
    handler.removeCallbacks(logoutRunnable)
  }

  override fun onActivityStarted(activity: Activity) {
    handler.removeCallbacks(logoutRunnable)
  }

  override fun onActivityDestroyed(activity: Activity) {
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
  }

  override fun onActivityStopped(activity: Activity) {
  }

}
