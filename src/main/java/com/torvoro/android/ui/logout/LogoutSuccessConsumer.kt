/*
 * Handles a logout response: only a code equal to "OK" clears app data, and any other code,
 * including null, is ignored.
 */
package com.torvoro.android.ui.logout

import android.text.TextUtils
import com.torvoro.android.MyApp
import com.torvoro.android.model.api.response.LogoutResponse
import io.reactivex.functions.Consumer

object LogoutSuccessConsumer : Consumer<LogoutResponse> {
    override fun accept(response: LogoutResponse) {
        if (TextUtils.equals(response.code, "OK")) {
            MyApp.clearData(1)
        }
    }
}
