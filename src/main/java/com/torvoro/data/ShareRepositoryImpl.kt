/*
 * Exposes a live list of share events looked up by a sample event's id and identity. Its other
 * fields are not used.
 */
package com.torvoro.data

import androidx.lifecycle.LiveData
import com.torvoro.model.internal.event.ShareEvent
import com.torvoro.persistence.dao.ShareEventDao

/**
 * ShareRepository implementation
 */
class ShareRepositoryImpl(
    private val dao : ShareEventDao,
) : ShareRepository {

    override fun getShareEvents(shareEvent: ShareEvent): LiveData<List<ShareEvent>> =
        dao.findLiveByIdAndName(shareEvent.id, shareEvent.identity)
}
