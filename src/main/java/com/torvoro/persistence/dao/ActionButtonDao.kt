package com.torvoro.persistence.dao

import androidx.lifecycle.LiveData

import com.torvoro.model.internal.ActionButton
import com.rallemex.teanity.persistence.BaseDao

/**
 * Suspending methods run once; the observe methods return LiveData instead.
 */
interface ActionButtonDao : BaseDao<ActionButton> {
   suspend fun insertAll(buttons: List<ActionButton>): List<Long>

   suspend fun exists(buttonId: String): Boolean

   suspend fun getButtonIdsByGroup(group: String?): List<String>

   fun observeAll(): LiveData<List<ActionButton>>

   fun observeGroups(): LiveData<List<String>>

   suspend fun getGroups(): List<String>

   suspend fun getButtonIdsWithoutGroup(): List<String>

   /**
    * Moves every button from oldGroup to newGroup. A null oldGroup matches no rows.
    */
   suspend fun renameGroup(oldGroup: String?, newGroup: String?)

   // Assigns the given group to every button that has no group yet.
   suspend fun clearGroup(group: String?)
}
