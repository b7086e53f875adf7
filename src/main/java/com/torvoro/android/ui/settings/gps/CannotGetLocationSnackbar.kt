/*
 * Singleton function object that sets only the text of a SnackbarEvent builder, taken from one
 * string resource.
 */
package com.torvoro.android.ui.settings.gps

import com.torvoro.android.R
import com.rallemex.teanity.util.Text
import com.rallemex.teanity.viewevent.SnackbarEvent

object CannotGetLocationSnackbar : Function1<SnackbarEvent.Builder, Unit> {

    override fun invoke(builder: SnackbarEvent.Builder) {
        builder.text(Text.Resource(R.string.gps_circles_cannot_get_location))
    }
}
