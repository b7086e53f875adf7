package com.torvoro.android.ui.logout

import io.reactivex.functions.Consumer
import timber.log.Timber

object LogoutErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        // Only logs; MyApp.clearData is not called when the request fails.
        Timber.e(e, "Logout")
    }
}
