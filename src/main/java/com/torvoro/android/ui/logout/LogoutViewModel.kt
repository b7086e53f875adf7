package com.torvoro.android.ui.logout

import com.torvoro.android.BR
import com.torvoro.android.model.ModelFacade
import com.torvoro.feature.ui.base.AppViewModel
import com.rallemex.teagger.ui.bindable

class LogoutViewModel(private val model: ModelFacade) : AppViewModel() {

    /**
     * Starts as an empty string; 60 identifies this property to bindable.
     */
    var password by bindable("", BR.password)

    /**
     * Sends the logout request for the entered value. An "OK" answer clears the app's data
     * (LogoutSuccessConsumer); a failure is only logged (LogoutErrorConsumer).
     */
    fun logout() {
        model.logout(password).subscribe(LogoutSuccessConsumer, LogoutErrorConsumer).add()
    }
}
