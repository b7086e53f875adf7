/*
 * Shows an update prompt built from a custom layout. Tapping install dismisses the dialog and then
 * notifies whatever listener the caller assigned, if any.
 */
package com.torvoro.android.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.torvoro.android.R

class UpdateAppDialog: DialogFragment() {

    /**
     * A plain field, so it is null in a recreated fragment until set again, and install taps then
     * only dismiss.
     */
    var listener: UpdateAppDialogListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = requireActivity().let { activity ->
        val view = activity.layoutInflater.inflate(R.layout.dialog_update_app, null)

        view.findViewById<Button>(R.id.buttonInstall)!!.setOnClickListener {
            // Dismissal comes before the listener call, so the listener runs with the dialog
            // already closing.
            dismiss()
            listener?.onInstallClicked()
        }

        AlertDialog.Builder(activity)
            .setView(view)
            .create()
    }

    interface UpdateAppDialogListener {
        fun onInstallClicked()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
