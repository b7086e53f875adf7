/*
 * Carries a login error code string and puts it in the exception message.
 */
package com.torvoro.android.ui.login

class LoginCodeException(val code: String) : Exception("Login finished with error $code")
