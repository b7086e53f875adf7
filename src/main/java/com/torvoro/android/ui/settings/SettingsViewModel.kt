/*
 * Backs the settings list. At construction it fills a diff-tracked list with the entries from
 * SettingsItem.collect. Each row binds its own layout and gets this view model as the viewModel
 * extra, so the row layout can reach it. navigateTo maps each settings entry object to a
 * navigation action id and passes it to the base navigate call. isFirstTime starts from the
 * fragment argument and is exposed as a bindable property.
 */
package com.torvoro.android.ui.settings

import androidx.navigation.ActionOnlyNavDirections
import com.torvoro.android.BR
import com.torvoro.android.R
import com.torvoro.android.model.entity.recycler.SettingsAlarm
import com.torvoro.android.model.entity.recycler.SettingsBarcode
import com.torvoro.android.model.entity.recycler.SettingsBluetooth
import com.torvoro.android.model.entity.recycler.SettingsCalls
import com.torvoro.android.model.entity.recycler.SettingsGeneral
import com.torvoro.android.model.entity.recycler.SettingsGps
import com.torvoro.android.model.entity.recycler.SettingsItem
import com.torvoro.android.model.entity.recycler.SettingsNotification
import com.torvoro.android.model.entity.recycler.SettingsPhotos
import com.torvoro.android.model.entity.recycler.SettingsSms
import com.torvoro.android.model.entity.recycler.SettingsUser
import com.torvoro.android.model.entity.recycler.SettingsWeb
import com.torvoro.android.model.entity.recycler.SettingsWifi
import com.torvoro.feature.ui.base.AppViewModel
import com.rallemex.teagger.ui.bindable
import com.rallemex.teagger.ui.diffListOf
import com.rallemex.teanity.databinding.RvItem
import me.tatarka.bindingcollectionadapter2.OnItemBind

class SettingsViewModel(
        private val args: SettingsFragmentArgs
) : AppViewModel() {

    val items = diffListOf<SettingsItem>()

    /**
     * Each item must be an RvItem that picks its own layout; a null item throws
     * IllegalStateException instead of leaving the row unbound.
     */
    val itemBinding = OnItemBind<SettingsItem> { itemBinding, _, item ->
        (item as RvItem?)?.bind(itemBinding) ?: throw IllegalStateException("You need to set error item when list items are null")
        itemBinding.bindExtra(BR.viewModel, this@SettingsViewModel)
    }

    var isFirstTime by bindable(args.isFirstTime, BR.firstTime)

    /**
     * The list is filled once per view model instance, and nothing in this class reloads it
     * afterwards.
     */
    init {
        val newItems = SettingsItem.collect()
        items.update(newItems)
    }

    /**
     * The when is used as an expression with no else branch, so each SettingsItem subtype needs
     * its own branch here, or the code no longer compiles.
     */
    fun navigateTo(where: SettingsItem) {
        navigate(
                when(where) {
                    SettingsUser -> ActionOnlyNavDirections(R.id.to_user_settings)
                    SettingsGeneral -> ActionOnlyNavDirections(R.id.to_general_settings)
                    SettingsPhotos -> ActionOnlyNavDirections(R.id.to_photos_settings)
                    SettingsGps -> ActionOnlyNavDirections(R.id.to_gps_settings)
                    SettingsWifi -> ActionOnlyNavDirections(R.id.to_wifi_settings)
                    SettingsCalls -> ActionOnlyNavDirections(R.id.to_call_settings)
                    SettingsSms -> ActionOnlyNavDirections(R.id.to_sms_settings)
                    SettingsWeb -> ActionOnlyNavDirections(R.id.to_web_settings)
                    SettingsBluetooth -> ActionOnlyNavDirections(R.id.to_bluetooth_settings)
                    SettingsBarcode -> ActionOnlyNavDirections(R.id.to_barcode_settings)
                    SettingsAlarm -> ActionOnlyNavDirections(R.id.to_alarm_settings)
                    SettingsNotification -> ActionOnlyNavDirections(R.id.to_notification_settings)
                }
        )
    }

    /**
     * Asks every current item to notify a change of itself; an empty list does nothing.
     */
    override suspend fun notifyAllChanged() {
        items.forEach { it.notifyChange(it) }
    }
}
