/*
 * Holds the observable login state for the two modes. Both share a logging-in flag and an error
 * code, and each has its own code string. Every change notifies data binding through its BR id.
 */
package com.torvoro.android.ui.login

import com.rallemex.teagger.ui.bindable
import com.rallemex.teanity.observable.Notifyable
import com.rallemex.teanity.observable.NotifyableImpl
import com.torvoro.android.BR

sealed class LoginCodeState(
    val position: Int
) : Notifyable by NotifyableImpl() {

    // 52 and 29 are the binding ids of isLoggingIn and errorCode
    var isLoggingIn: Boolean by bindable(false, BR.loggingIn)
    /**
     * Holds either an Int string resource or a String error code, which the fragment's dialog
     * reads.
     */
    var errorCode: Any? by bindable<Any?>(null, BR.errorCode)

    object Scan : LoginCodeState(1) {
        var code: String by bindable("", BR.code)
    }

    object Enter : LoginCodeState(2) {
        var code: String by bindable("", BR.code)
    }

}
