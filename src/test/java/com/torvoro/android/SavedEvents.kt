package com.torvoro.android

import android.os.Looper
import com.torvoro.data.EventRepository
import com.torvoro.model.definition.ActionEvent
import com.torvoro.model.internal.event.Event
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

/** Waits (up to 5 s, running the main looper) for the app to save an event of this type, which it does in the background. */
fun awaitSavedEvent(type: ActionEvent): Event {
    var event: Event? = null
    await("a saved ${type.eventName} event") {
        event = runBlocking { GlobalContext.get().get<EventRepository>().getAllEvents() }.firstOrNull { it.eventType == type }
        event != null
    }
    return event!!
}

/** Waits (up to [seconds], running the main looper) until [done], for work the app does in the background. */
fun await(what: String, seconds: Int = 5, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1_000L
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
        Thread.sleep(20)
    }
}
