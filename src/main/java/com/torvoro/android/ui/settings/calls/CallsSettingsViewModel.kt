/*
 * Backs the call settings screen, where each call event or action flag is a bindable property
 * whose delegate is given the stored preference value, the binding id to notify, a writer back to
 * Preferences.callPreference and a check that the event's permissions are held. The toggle
 * functions request an ActionEvent's permissions and set their flag to true only after every
 * permission comes back granted. initiateCallSelectGroups asks for contact access, loads the
 * contact groups and publishes a multi-choice dialog. When that dialog is dismissed, the chosen
 * group ids are saved and the selected-count binding is re-notified.
 */
package com.torvoro.android.ui.settings.calls

import com.torvoro.android.Helpers
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.torvoro.android.BR
import com.torvoro.android.R as AppR
import com.torvoro.feature.call.model.ContactGroup
import com.torvoro.feature.call.tool.ContactUtils
import com.torvoro.feature.ui.base.AppViewModel
import com.torvoro.model.Preferences
import com.torvoro.model.definition.ActionEvent
import com.torvoro.model.definition.ActionEvent.Call.Action.Outgoing.Prepare
import com.torvoro.model.definition.ActionEvent.Call.Action.Outgoing.Start
import com.torvoro.model.definition.ActionEvent.Call.Event.Incoming.Complete
import com.torvoro.model.definition.ActionEvent.Call.Event.Incoming.Start as IncomingStart
import com.torvoro.model.definition.ActionEvent.Call.Event.Outgoing.Complete as OutgoingComplete
import com.torvoro.model.definition.ActionEvent.Call.Event.Outgoing.Start as OutgoingStart
import com.torvoro.model.definition.ActionEvent.Ringmode
import com.torvoro.android.ui.settings.bluetooth.BluetoothSettingsFragment
import kotlinx.coroutines.launch
import timber.log.Timber

class CallsSettingsViewModel(val context: Context) : AppViewModel() {

	/**
	 * The getter reads Preferences.callPreference on every access instead of keeping a copy.
	 */
	val callPreference: Preferences.CallPreference get() = Preferences.callPreference

	var isIncomingCallEvent by Helpers.id.enforcing(this, callPreference.isIncomingCallEvent, intArrayOf(BR.incomingCallEvent), { callPreference.isIncomingCallEvent = it }, { Helpers.id.hasPermissions(context, IncomingStart.permissions) })
	var isIncomingCallEndedEvent by Helpers.id.enforcing(this, callPreference.isIncomingCallEndedEvent, intArrayOf(BR.incomingCallEndedEvent), { callPreference.isIncomingCallEndedEvent = it }, { Helpers.id.hasPermissions(context, Complete.permissions) })
	var isOutgoingCallEvent by Helpers.id.enforcing(this, callPreference.isOutgoingCallEvent, intArrayOf(BR.outgoingCallEvent), { callPreference.isOutgoingCallEvent = it }, { Helpers.id.hasPermissions(context, OutgoingStart.permissions) })
	var isOutgoingCallEndedEvent by Helpers.id.enforcing(this, callPreference.isOutgoingCallEndedEvent, intArrayOf(BR.outgoingCallEndedEvent), { callPreference.isOutgoingCallEndedEvent = it }, { Helpers.id.hasPermissions(context, OutgoingComplete.permissions) })
	var isInitiateCallAction by Helpers.id.enforcing(this, callPreference.isInitiateCallAction, intArrayOf(BR.initiateCallAction), { callPreference.isInitiateCallAction = it }, { Helpers.id.hasPermissions(context, Start.permissions) })
	var isInitiateCallAnyNumber by Helpers.id.enforcing(this, callPreference.isInitiateCallAnyNumber, intArrayOf(BR.initiateCallAnyNumber), { callPreference.isInitiateCallAnyNumber = it }, { Helpers.id.hasPermissions(context, Start.permissions) })
	var isPrepareCallAction by Helpers.id.enforcing(this, callPreference.isPrepareCallAction, intArrayOf(BR.prepareCallAction), { callPreference.isPrepareCallAction = it }, { Helpers.id.hasPermissions(context, Prepare.permissions) })
	var isChangeRingmodeAction by Helpers.id.enforcing(this, callPreference.isChangeRingmode, intArrayOf(BR.changeRingmodeAction), { callPreference.isChangeRingmode = it }, { Helpers.id.hasPermissions(context, Ringmode.Action.permissions) })

	override suspend fun refresh() {
		// Only the group count is re-notified here; none of the delegated flags are.
		notifyPropertyChanged(this, BR.selectedContactGroupsCount)
	}

	/**
	 * On a grant the flag is always set to true; this path never sets it to false.
	 */
	fun toggleInitiateCallAction() = toggle(Start) {
		isInitiateCallAction = true
	}

	fun togglePrepareCallAction() = toggle(Prepare) {
		isPrepareCallAction = true
	}

	fun toggleChangeRingmodeAction() = toggle(Ringmode.Action) {
		isChangeRingmodeAction = true
	}

	fun initiateCallSelectGroups() {
		viewModelScope.launch {
			runCatching {
				val request = permissionsRequest
				// Only one permission is requested, so the response map holds one entry and
				// first() takes its result; an empty map would throw inside runCatching and skip
				// the dialog.
				request.launcher.launch(arrayOf("android.permission.READ_CONTACTS"), null)
				request.response.await().values.first()
			}.mapCatching { permitted ->
				if (!permitted)
					// A denial turns into a failure, so onSuccess is skipped and no dialog is
					// shown; this chain has no onFailure, so nothing is logged.
					throw IllegalStateException()

				Helpers.id.await(ContactUtils.getAllContactGroups())
			}.onSuccess { contactGroups ->
				val groups = Preferences.callPreference.initiateCallSelectedGroups
				// For example, with stored ids {3, 7} and groups with ids 3 and 5, isChecked
				// becomes [true, false] and items becomes {3}.
				val isChecked = BooleanArray(contactGroups.size)
				val descriptions = arrayOfNulls<String>(contactGroups.size)
				// items holds only stored ids that still match a loaded group, so on dismissal a
				// stored id like 7 that no group has is dropped.
				val items = HashSet<Long>(0)

				contactGroups.forEachIndexed { i, group ->
					descriptions[i] = group.title
					isChecked[i] = groups.contains(group.groupId)
					if (isChecked[i]) items.add(group.groupId)
				}

				showSelectGroupsDialog(descriptions, isChecked, items, contactGroups)
			}
		}
	}

	private fun showSelectGroupsDialog(descriptions: Array<String?>, isChecked: BooleanArray, items: MutableSet<Long>, contactGroups: List<ContactGroup>) {
		// The checkbox callback maps which to contactGroups by index, which depends on
		// descriptions being built in the same order.
		val dialog = BluetoothSettingsFragment.Dialog { builder ->
			builder.setMultiChoiceItems(descriptions, isChecked) { _, which, isChecked ->
				if (isChecked) items.add(contactGroups[which].groupId)
				else items.remove(contactGroups[which].groupId)
			}

			// Saving happens on any dismissal, and the OK button has no listener, so it just
			// closes the dialog and leads here.
			builder.setOnDismissListener {
				val preferences = Preferences.callPreference
				// items is the same set the checkbox callback edits, so this stores the final
				// selection.
				preferences.initiateCallSelectedGroups = items
				notifyPropertyChanged(this, BR.selectedContactGroupsCount)
			}

			builder.setPositiveButton(AppR.string.button_ok, null)
		}
		publish(dialog)
	}

	// Requests the permissions of the event and runs onGranted only when every one of them was granted
	private inline fun toggle(event: ActionEvent, crossinline onGranted: () -> Unit) {
		viewModelScope.launch {
			// getOrDefault(false) treats any exception from launching or awaiting as not granted.
			val allCorrect = runCatching {
				val request = permissionsRequest
				request.launcher.launch(event.permissionArray, null)
				request.response.await()
			}.map { response ->
				response.all { it.value }
			}.onFailure {
				Timber.d(it)
			}.getOrDefault(false)

			// all() is true on an empty map, so an empty response also runs onGranted.
			if (allCorrect) {
				runCatching {
					// Exceptions from onGranted, including those from a property setter, are
					// logged and go no further.
					onGranted()
				}.onFailure {
					Timber.d(it)
				}
			}
		}
	}

}
