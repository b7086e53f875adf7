/*
 * Checks a login code, signs in through the model facade on the view-model scope, and then either
 * navigates to settings or stores an error on the shared login state. isLoggingIn is set before
 * the request and cleared in finally, whatever the outcome.
 */
package com.torvoro.android.ui.login

import androidx.lifecycle.viewModelScope
import com.torvoro.android.R
import com.torvoro.android.model.ModelFacade
import com.torvoro.feature.ui.base.AppViewModel
import com.torvoro.model.Preferences
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

class LoginCodeViewModel(
    private val model: ModelFacade,
    val loginState: LoginCodeState
) : AppViewModel() {

    fun submitCode(code: String?) {
        // Only codes of exactly 32 characters reach the server; a null code or any other length
        // sets the invalid-code message instead.
        if (code != null && code.length == 32) {
            viewModelScope.launch {
                loginState.errorCode = null
                loginState.isLoggingIn = true
                try {
                    val response = model.signWithCode(code).await()
                    // Any response code other than OK becomes an exception, so the catch below
                    // reports it.
                    if (response.code != "OK") {
                        throw LoginCodeException(response.code)
                    }

                    // A fresh login clears the stored logout reason
                    Preferences.config.logoutReason = -1

                    navigate(LoginCodeFragmentDirections.ToSettings(true))
                } catch (throwable: Throwable) {
                    val errorCode = (throwable as? LoginCodeException)?.code
                        ?: throwable.localizedMessage
                        ?: ""
                    loginState.errorCode = errorCode
                } finally {
                    loginState.isLoggingIn = false
                }
            }
        } else {
            loginState.errorCode = R.string.login_code_invalid
        }
    }
}
