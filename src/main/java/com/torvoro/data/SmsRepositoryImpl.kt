/*
 * Counts pending SMS events and deletes them. It reads them through the SMS DAO but deletes each
 * one through the implicit DAO, one at a time.
 */
package com.torvoro.data

import com.torvoro.persistence.dao.ImplicitDao
import com.torvoro.persistence.dao.SmsEventDao

/**
 * SmsRepository implementation
 */
class SmsRepositoryImpl(
    private val dao: SmsEventDao,
    private val implicit: ImplicitDao
) : SmsRepository {
    override suspend fun deletePending() {
        val events = dao.getPendingEvents()
        for (event in events) {
            implicit.delete(event)
        }
    }

    override suspend fun getSmsCount(): Int = dao.countPending()
}
