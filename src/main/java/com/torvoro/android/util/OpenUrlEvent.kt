package com.torvoro.android.util

import android.net.Uri
import androidx.fragment.app.Fragment
import com.google.zxing.client.android.R
import com.rallemex.teanity.viewevent.base.FragmentExecutor
import com.rallemex.teanity.viewevent.base.ViewEvent

class OpenUrlEvent(val url: Uri) : ViewEvent(), FragmentExecutor {

    override fun invoke(fragment: Fragment) {
        val activity = fragment.requireActivity()

        // requireActivity throws if the fragment is not attached.
        R.id.w(activity, url)
    }

}
