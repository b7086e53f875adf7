package com.torvoro.data

import androidx.lifecycle.LiveData
import com.torvoro.model.internal.ActionButton

/**
 * Action buttons and the groups they are sorted into.
 */
interface ButtonRepository {

    fun getButtons(): LiveData<List<ActionButton>>

    suspend fun insertButton(button: ActionButton): Long

    suspend fun insertButtons(buttons: List<ActionButton>): List<Long>

    suspend fun updateButton(button: ActionButton)

    suspend fun deleteButton(button: ActionButton)

    fun getButtonNamesLive(): LiveData<List<String>>

    suspend fun getGroups(): List<String>

    suspend fun getButtonIdsForGroup(group: String?): List<String>

    suspend fun updateGroupName(oldName: String?, newName: String?)

    suspend fun isButtonUsed(button: ActionButton): Boolean
}
