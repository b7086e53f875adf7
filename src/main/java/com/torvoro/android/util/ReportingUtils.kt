/*
 * Gives report code a Context from Koin and a check for notification-policy access. It also writes
 * every stored event as a line of semicolon-separated fields to a file, then hands that file to a
 * subject.
 */
package com.torvoro.android.util

import android.content.Context
import com.torvoro.android.Helpers
import com.torvoro.android.model.EventType
import com.torvoro.data.EventRepository
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.io.File

/**
 * What a problem report (ReportIntentBuilder) reads from the app: its context and the
 * checks that are not plain permissions.
 */
class ReportingUtils : KoinComponent {

    /**
     * Resolved from Koin on every read rather than stored.
     */
    val context: Context get() = get()

    fun Context.hasNotificationPolicyAccess(): Boolean = Helpers.id.hasNotificationPolicyAccess(this)
}

suspend fun writeEventsToFile(
    repository: EventRepository,
    file: File,
    csvSubject: PublishSubject<File>
) {
    file.writeText(repository.getAllEvents().joinToString("\n") { event ->
        "%d;%d;%s;%d;%d;%s".format(
            event.id,
            event.uploadDate,
            event.uploadError,
            event.failCount,
            event.createdDate,
            EventType.findScopeName(event.eventType.code)
        )
    })
    // The subject completes after this single file, so later calls on it emit nothing to its
    // subscribers.
    csvSubject.onNext(file)
    csvSubject.onComplete()
}
