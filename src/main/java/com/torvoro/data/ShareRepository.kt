package com.torvoro.data

import androidx.lifecycle.LiveData
import com.torvoro.model.internal.event.ShareEvent

/**
 * Share events of the same shared batch.
 */
interface ShareRepository {

    fun getShareEvents(shareEvent: ShareEvent): LiveData<List<ShareEvent>>
}
