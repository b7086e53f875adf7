package com.rallemex.teanity.viewmodel

import androidx.databinding.Bindable
import com.rallemex.teagger.ui.BR

/**
 * A view model with a loading [state] that layouts bind to through [isLoading], [isLoaded] and
 * [isLoadingFailed]. It starts in [State.LOADING].
 */
abstract class LoadingViewModel : TeanityViewModel() {

    enum class State {
        LOADED, LOADING, LOADING_FAILED
    }

    @get:Bindable
    var state: State = State.LOADING
        set(value) {
            field = value
            notifyPropertyChanged(this, BR.state)
            notifyPropertyChanged(this, BR.loading)
            notifyPropertyChanged(this, BR.loaded)
            notifyPropertyChanged(this, BR.loadingFailed)
        }

    @get:Bindable
    val isLoading get() = state == State.LOADING

    @get:Bindable
    val isLoaded get() = state == State.LOADED

    @get:Bindable
    val isLoadingFailed get() = state == State.LOADING_FAILED

    /**
     * Brings the screen up to date each time its view comes to the front: [refresh] loads the
     * data, [refreshState] re-reads state kept elsewhere (preferences, permissions) and
     * [notifyAllChanged] re-binds every row. [state] is LOADED afterwards, LOADING_FAILED if one
     * of them threw.
     */
    suspend fun reload() {
        state = runCatching {
            refresh()
            refreshState()
            notifyAllChanged()
        }.fold({ State.LOADED }, { State.LOADING_FAILED })
    }

    open suspend fun refresh() {}

    open suspend fun refreshState() {}

    open suspend fun notifyAllChanged() {}
}
