/*
 * Backs the SMS settings screen. Each toggle and the delay choice start from
 * Preferences.smsPreference and write back to it on change. The toggles go through
 * Helpers.id.enforcing with a veto lambda that checks the permissions for that event or action.
 * smsInQueueCount comes from refresh, which runs on every EventsTableChange posted to rxBus and
 * after the pending queue is deleted. showSIMPicker requests the SMS action permissions and, if
 * all are granted, publishes a dialog whose chosen entry is stored as the preferred SIM slot.
 */
package com.torvoro.android.ui.settings.sms

import com.torvoro.android.Helpers
import com.rallemex.teagger.ui.observable
import android.content.Context
import android.content.res.Resources
import android.telephony.SubscriptionInfo
import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import com.torvoro.android.R
import com.torvoro.android.model.action.SmsQueueResetAction
import com.torvoro.data.SmsRepository
import com.torvoro.feature.base.rx.EventsTableChange
import com.torvoro.feature.base.rx.RxBus
import com.torvoro.feature.sms.core.SmsManagerProvider
import com.torvoro.feature.ui.base.AppViewModel
import com.torvoro.model.Preferences
import com.torvoro.model.definition.ActionEvent
import com.rallemex.teagger.ui.BR
import io.reactivex.Single
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import timber.log.Timber

class SmsSettingsViewModel(
    private val resources: Resources,
    private val context: Context,
    private val rxBus: RxBus,
    private val sms: SmsRepository,
    private val smsReset: SmsQueueResetAction,
    private val provider: SmsManagerProvider
) : AppViewModel() {

    /**
     * A getter, so Preferences.smsPreference is read again on each access rather than captured
     * once.
     */
    val smsPreference get() = Preferences.smsPreference

    @get:Bindable
    var isSmsReceivedEvent: Boolean by Helpers.id.enforcing(this,
        smsPreference.isSmsReceivedEvent,
        intArrayOf(BR.smsReceivedEvent),
        onChange = { smsPreference.isSmsReceivedEvent = it },
        veto = { Helpers.id.hasPermissions(context, ActionEvent.Sms.Event.Incoming.permissions) })
    
    @get:Bindable
    var isSmsSentEvent: Boolean by Helpers.id.enforcing(this,
        smsPreference.isSmsSentEvent,
        intArrayOf(BR.smsSentEvent),
        onChange = { smsPreference.isSmsSentEvent = it
            Preferences.smsPreference.lastOutgoingSmsId = -1L
        },
        veto = { Helpers.id.hasPermissions(context, ActionEvent.Sms.Event.Outgoing.permissions) })

    @get:Bindable
    var isSendSmsAction: Boolean by Helpers.id.enforcing(this,
        smsPreference.isSendSmsAction,
        intArrayOf(BR.sendSmsAction),
        onChange = {
            smsPreference.isSendSmsAction = it
            if (!it) {
                // Only turning the action off resets the queue; turning it on just stores the
                // flag.
                smsReset.reset()
            }
        },
        veto = { Helpers.id.hasPermissions(context, ActionEvent.Sms.Action.permissions) })

    /**
     * A stored value missing from delayOptionsMillis, such as 2000, gives indexOf -1, which
     * sendSmsDelayIndex coerces to 0, the "none" entry, while this property still holds 2000.
     */
    @get:Bindable
    var sendSmsDelayMillis: Long by observable(smsPreference.sendSmsDelayMillis, BR.sendSmsDelayMillis) {
        smsPreference.sendSmsDelayMillis = it
    }

    /**
     * Stays 0 until the first refresh completes.
     */
    @get:Bindable
    var smsInQueueCount: Int by observable(0, BR.smsInQueueCount)

    /**
     * Selected time interval
     */
    @get:Bindable
    val sendSmsDelayIndex: Int
        get() = delayOptionsMillis.indexOf(sendSmsDelayMillis).coerceIn(delayOptionsMillis.indices)

    /**
     * Labels for the time intervals
     */
    val delayLabels: List<String> = delayOptionsMillis.map { delay -> when {
        // Labels follow delayOptionsMillis order, so a label's position matches sendSmsDelayIndex.
        delay == 0L -> resources.getString(R.string.send_sms_delay_none)
        // 60000 is not below the bound, so one minute falls into the minutes branch.
        delay < 60_000L -> {
            // Integer division, so 5000 gives 5 and selects the plural form for quantity 5.
            val seconds = (delay / 1000L)
            resources.getQuantityString(R.plurals.send_sms_delay_seconds, seconds.toInt(), seconds)
        }
        else -> {
            // 300000 / 60000 gives 5 minutes.
            val minutes = (delay / 60_000L)
            resources.getQuantityString(R.plurals.send_sms_delay_minutes, minutes.toInt(), minutes)
        }
    }}

    init {
        // Any change to the events table re-runs refresh, so the queue count stays current.
        rxBus.register(EventsTableChange::class.java) {
            // refresh suspends, so it runs in a coroutine tied to viewModelScope.
            viewModelScope.launch { refresh() }
        }.add()
    }

    override suspend fun refresh() {
        smsInQueueCount = sms.getSmsCount()
    }

    fun deleteMessagesInQueue() {
        viewModelScope.launch {
            // Refresh follows deletion so the shown count drops once the queue is emptied.
            sms.deletePending()
            // Completes immediately with Unit
            Single.just(Unit).await()
            refresh()
        }
    }

    fun showSIMPicker() {
        viewModelScope.launch {
            // A failed launch or await is logged and treated as no permission, not thrown.
            val permissionResults = kotlin.runCatching {
                val permissionRequest = permissionsRequest
                val permissions = ActionEvent.Sms.Action.permissionArray
                permissionRequest.launcher.launch(permissions, null)
                permissionRequest.response.await()
            }
            permissionResults.onFailure {
                Timber.d(it)
            }
            // A null result counts as denied, and any single denial blocks the picker.
            val hasPermission = permissionResults.getOrNull()?.values?.all { it } ?: false

            if (hasPermission) {
                val subscriptions = emptyList<SubscriptionInfo>()

                val localSimOptions = subscriptions.map {
                    val localisedSlot = context.getString(R.string.action_sms_sim_slot_description_slot,
                        it.simSlotIndex)
                    String.format("%s %s (%s)", it.carrierName, it.number, localisedSlot)
                }
                // The default entry is always last, after one entry per subscription.
                val options = localSimOptions + context.getString(R.string.action_sms_sim_slot_description_default)

                publish(SmsSettingsFragment.ShowSIMDialog(options) { index ->
                    val option = subscriptions.getOrNull(index)
                    Preferences.smsPreference.preferredSlotIndex = option?.simSlotIndex ?: -1
                    // Tells bound views to read simSlotIndex again after the preference changes.
                    notifyPropertyChanged(this@SmsSettingsViewModel, BR.simSlotIndex)
                })
            }
        }
    }

    /**
     * The order here sets the positions used by both delayLabels and sendSmsDelayIndex.
     */
    companion object {
        /** Delay options (in millis) */
        val delayOptionsMillis = listOf(
            0L,
            1000L, // 1 sec
            5000L, // 5 sec
            30000L, // 30 sec
            60000L, // 1 min
            300000L, // 5 min
            600000L, // 10 min
            900000L, // 15 min
        )
    }
}
