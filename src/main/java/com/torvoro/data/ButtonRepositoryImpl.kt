/*
 * Backs the button repository with one DAO. It exposes live button and group lists and suspend
 * reads and writes, and updates reuse the insert path.
 */
package com.torvoro.data

import androidx.lifecycle.LiveData
import com.torvoro.model.internal.ActionButton
import com.torvoro.persistence.dao.ActionButtonDao

/**
 * ButtonRepository implementation
 */
class ButtonRepositoryImpl (
    private val dao: ActionButtonDao
):  ButtonRepository {

    override fun getButtons(): LiveData<List<ActionButton>> =
        dao.observeAll()

    override suspend fun insertButton(button: ActionButton): Long =
        dao.insert(button)

    override suspend fun insertButtons(buttons: List<ActionButton>): List<Long> =
        dao.insertAll(buttons)

    override suspend fun updateButton(button: ActionButton) {
        // The insert replaces the stored row with the same key, which updates it.
        dao.insert(button)
    }

    override suspend fun deleteButton(button: ActionButton) {
        dao.delete(button)
    }

    /**
     * Returns the DAO's observed group list, the same source that getGroups reads once.
     */
    override fun getButtonNamesLive(): LiveData<List<String>> =
        dao.observeGroups()

    override suspend fun getGroups(): List<String> =
        dao.getGroups().toList()

    /**
     * A null group selects the buttons that have no group. Any other value selects the buttons in
     * that named group.
     */
    override suspend fun getButtonIdsForGroup(group: String?): List<String> =
        if (group == null) {
            dao.getButtonIdsWithoutGroup()
        } else {
            dao.getButtonIdsByGroup(group)
        }

    /**
     * A null oldName targets buttons without a group and passes newName to clearGroup. Otherwise
     * the DAO renames group oldName to newName.
     */
    override suspend fun updateGroupName(oldName: String?, newName: String?) {
        if (oldName == null) {
            // button without group
            dao.clearGroup(newName)
        } else {
            // button with group
            dao.renameGroup(oldName, newName)
        }
    }

    /**
     * Checks existence by buttonId alone, so any stored row with the same id counts, whatever its
     * other fields hold.
     */
    override suspend fun isButtonUsed(button: ActionButton): Boolean =
        dao.exists(button.buttonId)
}
