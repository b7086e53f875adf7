package com.rallemex.teanity.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.rallemex.teanity.lifecycle.LiveDataObserverHost
import com.rallemex.teanity.lifecycle.LiveDataObserverHostImpl
import com.rallemex.teanity.observable.Notifyable
import com.rallemex.teanity.observable.NotifyableImpl
import com.rallemex.teanity.view.TeanityActivity
import com.rallemex.teanity.viewevent.base.ActivityExecutor
import com.rallemex.teanity.viewevent.base.FragmentExecutor
import com.rallemex.teanity.viewevent.base.ViewEvent

/**
 * Base view model: an observable for data binding, a stream of [ViewEvent]s for its view
 * (TeanityActivity and TeanityFragment run them) and LiveData observation that ends with the
 * view model.
 */
abstract class TeanityViewModel : ViewModel(), Notifyable by NotifyableImpl(),
    LiveDataObserverHost by LiveDataObserverHostImpl() {

    private val handler = Handler(Looper.getMainLooper())
    private val _viewEvents = MutableLiveData<ViewEvent>()

    val viewEvents: LiveData<ViewEvent> get() = _viewEvents

    /**
     * Hands [event] to the observing view. Events published off the main thread are queued to
     * it one by one rather than posted, so none replaces another before the view has seen it.
     */
    fun publish(event: ViewEvent) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            _viewEvents.value = event
        } else {
            handler.post { _viewEvents.value = event }
        }
    }

    fun navigate(directions: NavDirections) {
        publish(NavigationEvent(directions))
    }

    fun navigateBack() {
        publish(NavigationEvent(null))
    }

    /**
     * Observes [liveData] until this view model is cleared.
     */
    @JvmName("observeLiveData") // the delegated LiveData.observe extension has the same JVM signature
    fun <T> observe(liveData: LiveData<T>, observer: (T) -> Unit) {
        liveData.observe(observer)
    }

    override fun onCleared() {
        clearObservers()
        super.onCleared()
    }

    /**
     * Moves to [directions], or up when they are null, in the fragment's or the activity's
     * navigation graph.
     */
    private class NavigationEvent(private val directions: NavDirections?) : ViewEvent(),
        FragmentExecutor, ActivityExecutor {

        override fun invoke(fragment: Fragment) {
            val navController = NavHostFragment.findNavController(fragment)
            if (directions == null) navController.navigateUp() else navController.navigate(directions)
        }

        override fun invoke(activity: AppCompatActivity) {
            val navController = (activity as? TeanityActivity<*, *>)?.navController
            when {
                navController == null -> activity.onBackPressed()
                directions == null -> navController.navigateUp()
                else -> navController.navigate(directions)
            }
        }
    }
}
