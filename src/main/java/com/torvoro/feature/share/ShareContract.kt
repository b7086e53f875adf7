package com.torvoro.feature.share

import android.content.Context
import android.content.Intent

import com.torvoro.model.internal.event.ShareEvent

interface ShareContract {

    /**
     * Every event in the intent.
     */
    suspend fun collectEvents(intent: Intent, context: Context): List<ShareEvent>

    /**
     * The single event in the intent, or null when it holds none.
     */
    suspend fun collectEvent(intent: Intent, context: Context): ShareEvent?
}
