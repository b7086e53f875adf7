package com.torvoro.android.util

import com.torvoro.android.model.EventType
import com.torvoro.data.EventRepository
import io.reactivex.subjects.PublishSubject
import java.io.File

/**
 * Writes all events as semicolon-separated lines joined by newlines, with no trailing newline; no
 * events gives an empty file.
 */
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
            EventType.findScopeName(event.eventType.value)
        )
    })
    csvSubject.onNext(file)
    // The subject completes after one file, so later calls cannot emit through it.
    csvSubject.onComplete()
}
