/*
 * Shows a dialog built from a custom layout whose know-more button opens the support URL in a
 * custom tab. The dialog has no title or builder buttons of its own.
 */
package com.torvoro.android.ui.dialog

import com.torvoro.android.Helpers
import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.torvoro.android.R
import com.torvoro.data.Constants

class DefaultAppDialog: DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = requireActivity().let { activity ->
        val view = activity.layoutInflater.inflate(R.layout.dialog_default_app, null)

        // The !! makes a layout without buttonKnowMore fail when the dialog is created.
        view.findViewById<Button>(R.id.buttonKnowMore)!!.setOnClickListener {
            Helpers.id.openCustomTab(requireActivity(), Constants.supportUrl)
        }

        AlertDialog.Builder(activity)
            .setView(view)
            .create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
