package com.torvoro.feature.photo.core

import com.torvoro.data.EventRepository
import com.torvoro.data.PhotoRepository
import com.torvoro.feature.base.tool.DefaultFileTransformer
import com.torvoro.feature.base.tool.FileTransformer
import com.torvoro.model.internal.event.PhotoTakenEvent

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * A default implementation of image processor which is responsible for processing selected images due to [PhotoTakenEvent].
 *
 * @property photos photo repository to check if the photo is already in the database.
 * @property events event repository to store photo taken event to trigger processing the photo scanning.
 * @property transformer file transformer to used for the transformation of the image.
 * @property scope scope used for launching coroutines.
 * @property context context used for launching coroutines.
 */
class PhotoTakenImageProcessor(
    private val photos: PhotoRepository,
    private val events: EventRepository,
    private val transformer: FileTransformer = DefaultFileTransformer(),
    private val scope: CoroutineScope = GlobalScope,
    private val context: CoroutineContext = EmptyCoroutineContext
) : ImageProcessor {

    /**
     * Running jobs keyed by original display name; an entry is removed when its job completes.
     */
    private val jobs = mutableMapOf<String, Job?>()

    override fun processSelection(selector: ImageSelector, single: Boolean) {
        // Only CursorImageSelector is accepted; any other selector throws ClassCastException.
        val photos = selector as CursorImageSelector
        // With single set, at most one photo is taken; otherwise the loop runs until the selector
        // is exhausted.
        do {
            if (photos.hasNext()) {
                val photo = photos.next()
                // A photo whose name already has a running job is skipped rather than processed
                // twice.
                val job = jobs[photo.nameOriginal]
                if (job == null) {
                    jobs[photo.nameOriginal] = scope.launch(context) {
                        processFile(photo)
                    }
                    jobs[photo.nameOriginal]?.invokeOnCompletion {
                        jobs.remove(photo.nameOriginal)
                    }
                } else {
                    // In a do-while this jumps to the condition, so with single set the call ends
                    // here.
                    continue
                }
            } else {
                break
            }
        } while (!single)
    }

    private suspend fun processFile(file: ImageSelector.ImageFile) {
        // A true result means the photo was already recorded, so no copy or event is made.
        if (photos.existsPhoto(file.fileOriginal.absolutePath)) {
            Timber.d("File [name=${file.nameOriginal}] already exists. It will be skipped.")
            return
        }
        // Up to 3 copy attempts, 1 second apart; after the third failure the method returns
        // without adding an event.
        var retries = 3
        do {
            try {
                transformer.evenOut(file.fileOriginal, file.fileTemporary)
                retries = 0
            } catch (e: Throwable) {
                Timber.e(e)
                if (--retries == 0) {
                    Timber.e(e, "File [name=${file.nameOriginal}] cannot be processed.")
                    return
                } else {
                    Timber.d("File [name=${file.nameOriginal}] cannot be found or other error occurred. Retrying $retries more times")
                }
                delay(1000)
            }
        } while (retries != 0)
        // The event is added only after a copy succeeds.
        events.save(
            PhotoTakenEvent(
                file.nameOriginal,
                file.fileTemporary.absolutePath,
                file.fileOriginal.absolutePath
            )
        )
    }
}
