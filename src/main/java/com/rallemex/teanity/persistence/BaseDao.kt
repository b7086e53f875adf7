package com.rallemex.teanity.persistence

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy

/**
 * Writes shared by the Room DAOs: an insert replaces a row with the same key and returns its row
 * id.
 */
interface BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: T): Long

    @Delete
    suspend fun delete(item: T)
}
