package com.torvoro.android.ui.settings.gps

import android.content.DialogInterface
import android.widget.EditText
import android.widget.RadioGroup
import com.torvoro.android.R
import com.torvoro.model.definition.Distance

/**
 * OK of the edit-distance dialog: reads the typed value and the checked unit and hands the new
 * distance to the dialog's listener. A blank or unreadable value keeps the starting value, and a
 * unit button that is not checked keeps the starting unit.
 */
class DistanceConfirmListener(
    private val dialog: EditDistanceDialog,
    private val start: Distance,
    private val distanceEdit: EditText,
    private val group: RadioGroup
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        val value = distanceEdit.text?.toString()?.trim()?.toIntOrNull() ?: start.value
        val unit = when (group.checkedRadioButtonId) {
            R.id.units_meters -> Distance.DistanceUnit.METER
            R.id.units_kilometers -> Distance.DistanceUnit.KILOMETER
            R.id.units_miles -> Distance.DistanceUnit.MILE
            R.id.units_feet -> Distance.DistanceUnit.FOOT
            else -> start.unit
        }
        dialog.distanceListener?.onDistanceSelected(Distance(value, unit))
    }
}
