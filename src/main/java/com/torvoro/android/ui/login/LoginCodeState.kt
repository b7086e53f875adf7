package com.torvoro.android.ui.login

import com.rallemex.teagger.ui.BR
import com.rallemex.teanity.observable.Notifyable
import com.rallemex.teanity.observable.NotifyableImpl

/**
 * The position is the index of the flipper child shown for this state.
 */
sealed class LoginCodeState(
    val position: Int
) : Notifyable by NotifyableImpl() {

    // 52 and 29 are the binding ids of isLoggingIn and errorCode
    var isLoggingIn: Boolean by BR.i(this, false, intArrayOf(52), null, 4)
    var errorCode: Any? by BR.i(this, null, intArrayOf(29), null, 4)

    /**
     * Being an object, the state and its code persist across fragment instances.
     */
    object Scan : LoginCodeState(1) {
        var code: String by BR.i(this, "", intArrayOf(7), null, 4)
    }

    object Enter : LoginCodeState(2) {
        var code: String by BR.i(this, "", intArrayOf(7), null, 4)
    }

}
