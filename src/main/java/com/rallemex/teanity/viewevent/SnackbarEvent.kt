package com.rallemex.teanity.viewevent

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.rallemex.teanity.util.Text
import com.rallemex.teanity.viewevent.base.ActivityExecutor
import com.rallemex.teanity.viewevent.base.FragmentExecutor
import com.rallemex.teanity.viewevent.base.ViewEvent

/**
 * Shows a snackbar configured by [configure], over the fragment's view or the activity's window.
 */
class SnackbarEvent(
    private val configure: Builder.() -> Unit
) : ViewEvent(), FragmentExecutor, ActivityExecutor {

    class Builder {
        internal var text: Text = Text.Sequence("")

        /**
         * One of Snackbar's LENGTH_ constants: -1 short (the default), 0 long, -2 indefinite.
         */
        var duration: Int = Snackbar.LENGTH_SHORT

        fun text(text: Text) {
            this.text = text
        }
    }

    override fun invoke(fragment: Fragment) {
        show(fragment.requireView())
    }

    override fun invoke(activity: AppCompatActivity) {
        show(activity.window.decorView)
    }

    private fun show(view: View) {
        val builder = Builder().apply(configure)
        Snackbar.make(view, builder.text.resolve(view.resources), builder.duration).show()
    }
}
