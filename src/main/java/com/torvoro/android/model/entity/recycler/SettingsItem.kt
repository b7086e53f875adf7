/*
 * Base type for the rows of the settings list. Each subclass supplies a title and an icon, and may
 * override a count of active options and an enabled flag. Property-change callbacks all go to one
 * NotifyableImpl held by each item. collect() returns the rows in a fixed order. The two
 * comparison methods let a list diff keep each singleton as the same row, while still seeing
 * changed content.
 */
package com.torvoro.android.model.entity.recycler

import android.os.Parcelable
import androidx.databinding.Observable
import com.torvoro.android.R
import com.rallemex.teanity.databinding.GenericRvItem
import com.rallemex.teanity.observable.Notifyable
import com.rallemex.teanity.observable.NotifyableImpl
import com.rallemex.teanity.util.Text

sealed class SettingsItem : GenericRvItem(), Parcelable, Notifyable {
    /**
     * Every Observable method below delegates to this instance, so callbacks registered on an item
     * are kept here.
     */
    private val notifyable: Notifyable = NotifyableImpl()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        notifyable.addOnPropertyChangedCallback(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        notifyable.removeOnPropertyChangedCallback(callback)
    }

    override fun notifyChange(sender: Observable) {
        notifyable.notifyChange(sender)
    }

    override fun notifyPropertyChanged(sender: Observable, fieldId: Int) {
        notifyable.notifyPropertyChanged(sender, fieldId)
    }

    override val layoutRes = R.layout.item_settings

    abstract val title: Text

    abstract val icon: Int

    /**
     * -1 is the value for rows that do not override the count. It is kept apart from a real count
     * of zero.
     */
    open val activeCount = -1

    open val isEnabled = true

    /**
     * Every property is read fresh, because subclasses compute count and enabled state from
     * Preferences on each access. A count going from 1 to 2 makes the contents differ.
     */
    override fun contentSameAs(other: GenericRvItem) =
            other is SettingsItem && title == other.title && icon == other.icon && isEnabled == other.isEnabled && activeCount == other.activeCount

    /**
     * Identity check: the subclasses are objects, so each row matches only its own singleton.
     */
    override fun sameAs(other: GenericRvItem) =
            other is SettingsItem && this === other

    companion object {

        /**
         * SettingsNotification and SettingsUser are not in this list.
         */
        fun collect(): List<SettingsItem> = listOf(
                SettingsGeneral,
                SettingsBarcode,
                SettingsPhotos,
                SettingsGps,
                SettingsWifi,
                SettingsBluetooth,
                SettingsCalls,
                SettingsSms,
                SettingsWeb
        )

    }

}
