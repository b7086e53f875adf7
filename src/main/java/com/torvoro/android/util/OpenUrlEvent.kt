/*
 * View event that, when run against a fragment, opens its url in a custom tab through the hosting
 * activity.
 */
package com.torvoro.android.util

import com.torvoro.android.Helpers
import android.net.Uri
import androidx.fragment.app.Fragment
import com.rallemex.teanity.viewevent.base.FragmentExecutor
import com.rallemex.teanity.viewevent.base.ViewEvent

class OpenUrlEvent(val url: Uri) : ViewEvent(), FragmentExecutor {

    override fun invoke(fragment: Fragment) {
        // requireActivity throws if the fragment is not attached.
        val activity = fragment.requireActivity()

        Helpers.id.openCustomTab(activity, url)
    }

}
