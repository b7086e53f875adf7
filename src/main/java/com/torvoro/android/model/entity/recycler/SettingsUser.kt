/*
 * Settings row with a literal title sequence and icon value 0. Count and enabled state keep the
 * base values of -1 and true.
 */
package com.torvoro.android.model.entity.recycler

import com.rallemex.teanity.util.Text
import kotlinx.android.parcel.Parcelize

@Parcelize
object SettingsUser : SettingsItem() {

    override val title: Text get() = Text.Sequence("")
    override val icon: Int get() = 0

}
