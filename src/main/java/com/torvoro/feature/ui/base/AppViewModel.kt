/*
 * Base view model that holds the suspending launchers supplied by AppFragment, collects Rx
 * subscriptions until the model is cleared, and sends back navigation to the activity as a view
 * event.
 */
package com.torvoro.feature.ui.base

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.rallemex.teanity.viewevent.SuspendingActivityResultContract
import com.rallemex.teanity.viewevent.base.ActivityExecutor
import com.rallemex.teanity.viewevent.base.ViewEvent
import com.rallemex.teanity.viewmodel.LoadingViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.koin.core.component.KoinComponent

abstract class AppViewModel : LoadingViewModel(), KoinComponent {

  /**
   * Assigned in AppFragment.onViewCreated; reading it earlier throws.
   */
  lateinit var permissionsRequest:
    SuspendingActivityResultContract<Array<String>, Map<String, Boolean>>.SuspendingResult

  lateinit var contentRequest: SuspendingActivityResultContract<String, Uri?>.SuspendingResult

  private val disposables = CompositeDisposable()

  /**
   * Lets subclasses write subscribe(...).add() so the subscription is disposed in onCleared.
   */
  fun Disposable.add() {
    disposables.add(this)
  }

  override fun onCleared() {
    super.onCleared()
    disposables.clear()
  }

  open fun backPressed() {
    publish(object : ViewEvent(), ActivityExecutor {
      override fun invoke(activity: AppCompatActivity) {
        activity.onBackPressed()
      }
    })
  }

}
