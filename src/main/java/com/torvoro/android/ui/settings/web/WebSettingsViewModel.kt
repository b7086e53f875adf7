/*
 * Backs the two web settings switches, each a Boolean that starts from the stored web preference
 * and writes changes back through its delegate's lambdas. Switching one on first requests that
 * action's permissions in a coroutine and sets the flag only if all were granted, while switching
 * it off applies at once.
 */
package com.torvoro.android.ui.settings.web

import com.torvoro.android.BR
import com.torvoro.android.Helpers
import android.content.Context
import com.torvoro.feature.ui.base.AppViewModel
import com.torvoro.model.Preferences
import com.torvoro.model.definition.ActionEvent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import timber.log.Timber

class WebSettingsViewModel(
    private val context: Context
) : AppViewModel() {

    /**
     * A getter, so Preferences.webPreference is read again on each access rather than captured
     * once.
     */
    private val webPreference get() = Preferences.webPreference

    /**
     * The delegate gets the stored value as its start, the binding id to notify, a writer back to
     * the preference, and a check that calls hasPermissions with an empty list.
     */
    var isOpenWebsites: Boolean by Helpers.id.enforcing(this,
        webPreference.isOpenWebsite, intArrayOf(BR.openWebsites),
        { webPreference.isOpenWebsite = it },
        { Helpers.id.hasPermissions(context, listOf()) }
    )
    var isCloseWebsites: Boolean by Helpers.id.enforcing(this,
        webPreference.isCloseWebsite, intArrayOf(BR.closeWebsites),
        { webPreference.isCloseWebsite = it },
        { Helpers.id.hasPermissions(context, listOf()) }
    )

    fun toggleOpenWebsites(value: Boolean) {
        // Only an off-to-on change asks for permissions and only on-to-off clears the flag;
        // passing the current value, such as true while already on, matches no branch and does
        // nothing.
        when{
            !isOpenWebsites && value -> {
                viewModelScope.launch {
                    // Enable only once every requested permission was granted
                    val granted = runCatching {
                        val request = permissionsRequest
                        request.launcher.launch(ActionEvent.Web.Action.Open.permissionArray, null)
                        // Failures while launching or awaiting the request are logged and count as
                        // denied, and an empty response counts as granted because all is true on
                        // an empty map.
                        request.response.await()
                    }.map { result -> result.all { it.value } }
                        .onFailure { Timber.d(it) }
                        .getOrDefault(false)
                    if (granted) {
                        runCatching {
                            isOpenWebsites = true
                        }.onFailure { Timber.d(it) }
                    }
                }
            }
            isOpenWebsites && !value -> isOpenWebsites = false
        }
    }

    fun toggleCloseWebsites(value: Boolean) {
        when{
            // Same flow as toggleOpenWebsites, but requests the close action's permission array.
            !isCloseWebsites && value -> viewModelScope.launch {
                // Enable only once every requested permission was granted
                val granted = runCatching {
                    val request = permissionsRequest
                    request.launcher.launch(ActionEvent.Web.Action.Close.permissionArray, null)
                    request.response.await()
                }.map { result -> result.all { it.value } }
                    .onFailure { Timber.d(it) }
                    .getOrDefault(false)
                if (granted) {
                    runCatching {
                        isCloseWebsites = true
                    }.onFailure { Timber.d(it) }
                }
            }
            isCloseWebsites && !value -> isCloseWebsites = false
        }
    }

    companion object
}
