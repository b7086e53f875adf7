/*
 * Turns camera decode results into saved barcode events. Each result goes from barcodeResult
 * through barcodeVessel into the flow built in init, which drops barcodes arriving while one is
 * still being handled. The flow then passes each barcode to saveBarcode, which skips duplicates,
 * optionally asks for confirmation, saves through the repository and shows the item for a while.
 * The scanner toggles are LiveData written back to Preferences through bindPreference.
 */
package com.torvoro.android.ui.barcode

import com.torvoro.android.Helpers
import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.zxing.BarcodeFormat
import com.torvoro.android.model.entity.ScannedItem
import com.torvoro.data.EventRepository
import com.torvoro.feature.scanner.ScannerSounds
import com.torvoro.feature.ui.base.AppViewModel
import com.torvoro.model.Preferences
import com.torvoro.model.internal.event.BarcodeEvent
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoderFactory
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.rallemex.teanity.component.channel.Vessel
import com.rallemex.teanity.viewmodel.LoadingViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import me.tatarka.bindingcollectionadapter2.ItemBinding
import org.koin.core.component.KoinComponent
import timber.log.Timber
import java.util.concurrent.TimeUnit

class BarcodeViewModel(
    private val eventRepo: EventRepository,
    private val context: Context,
    private val vibrator: Vibrator,
) : AppViewModel(), BarcodeCallback, KoinComponent {

    /**
     * Items on screen. saveBarcode checks this list to skip duplicates, and each entry is removed
     * after the configured delay or as soon as its save fails.
     */
    val scannedItems = ObservableArrayList<ScannedItem>()
    val itemBinding = ItemBinding.of<ScannedItem> { binding, _, item ->
        item.bind(binding)
    }

    val decoderFactory: DecoderFactory = DefaultDecoderFactory(BarcodeFormat.values().toList())

    /**
     * bindPreference also writes the initial value back, so constructing the view model rewrites
     * the stored flag with the value just read.
     */
    val frontCameraEnabled = MutableLiveData(Preferences.barcodePreference.isFrontCameraEnabled)
        .bindPreference(PreferenceSetter.FRONT_CAMERA)
    val flashEnabled = MutableLiveData(Preferences.barcodePreference.isFlashEnabled)
        .bindPreference(PreferenceSetter.FLASH)
    val confirmDialogEnabled = MutableLiveData(Preferences.barcodePreference.isTagEnabled)
        .bindPreference(PreferenceSetter.CONFIRM)

    /**
     * The player is lazy, so it is built only when the first sound plays. onCleared checks
     * isInitialized so a player is never created just to be released.
     */
    private val soundPlayer = lazy {
        MediaPlayer().apply {
            setAudioAttributes(AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED)
                .build())

            setDataSource(context, Helpers.id.getFileUri(ScannerSounds.getSelectedFile(context), context))

            // prepare() is synchronous, so the first sound waits on the calling coroutine until
            // the file is loaded.
            prepare()
        }
    }

    val barcodeVessel = Vessel<BarcodeSailor>()

    init {
        viewModelScope.launch {
            val barcodes = barcodeVessel.flow(false).receiveAsFlow()

            // Drop barcodes that arrive while the previous one is still being processed
            channelFlow {
                barcodes.collect {
                    // trySend never suspends; when the collector below is still busy with an
                    // earlier barcode the rendezvous channel refuses it and the barcode is discarded.
                    trySend(it)
                }
            }
                .buffer(capacity = Channel.RENDEZVOUS, onBufferOverflow = BufferOverflow.SUSPEND)
                .filterNot { null == it.text }
                .map { BarcodeEvent(it.text) }
                .map { saveBarcode(it) }
                .collect {
                    // saveBarcode returns -1 for a duplicate, a failed save or a cancelled dialog.
                    // Any other value is the repository's result, and only those values trigger
                    // sound and vibration.
                    if (it >= 0) {
                        val prefs = Preferences.barcodePreference

                        if (prefs.isSoundEnabled) {
                            soundPlayer.value.start()
                        }

                        if (prefs.isVibrationEnabled) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // The vibration is a 200 ms one-shot at the default amplitude
                                // (-1).
                                vibrator.vibrate(VibrationEffect.createOneShot(200, -1))
                            } else {
                                @Suppress("DEPRECATION")
                                vibrator.vibrate(200)
                            }
                        }
                    }

                    // This line also runs for skipped barcodes, which log an ID of -1.
                    Timber.d("Saved new barcode with ID: $it")
                }
        }
    }


    private suspend fun saveBarcode(event: BarcodeEvent) = when {
        // A barcode matching an item still on screen returns -1 before any dialog or save, so
        // holding the camera on one code saves it once per display period.
        scannedItems.any { it.item == event.data } -> -1L // Skip barcodes that are already shown
        else -> try {
            // Cancelling the dialog throws out of suspendCancellableCoroutine, and the catch turns
            // that into -1.
            showDialogFor(event).let { saveAndShow(it).getOrDefault(-1L) }
        } catch (t: Throwable) {
            -1L
        }
    }

    private suspend fun saveAndShow(event: BarcodeEvent): Result<Long> {
        val item = ScannedItem(event.data)

        // The item is shown before the save finishes and is removed after scanDelay seconds. This
        // runs in its own coroutine, so the save is not held up; for example, a scanDelay of 3
        // gives a 3000 ms delay.
        viewModelScope.launch {
            scannedItems += item

            state = LoadingViewModel.State.LOADED

            // Wait [timeout] seconds
            delay(TimeUnit.SECONDS.toMillis(Preferences.barcodePreference.scanDelay.toLong()))

            // Remove
            scannedItems -= item
        }

        // On failure the item is removed at once. The delayed removal later finds nothing to
        // remove.
        return eventRepo.save(event).also { result ->
            if (result.isFailure) scannedItems -= item
        }
    }

    private suspend fun showDialogFor(event: BarcodeEvent) = when (confirmDialogEnabled.value) {
        // This suspends until the dialog's callback resumes it with an event or its cancel
        // callback cancels it. publish passes the dialog to the UI. A null LiveData value takes
        // the else branch.
        true -> suspendCancellableCoroutine<BarcodeEvent> { cont ->
            val dialog = BarcodeFragment.BarcodeDialog(
                event = event,
                callback = { cont.resume(it) },
                cancelCallback = { cont.cancel(it) }
            )

            publish(dialog)
        }
        else -> event.copy(
            event.data,
            Preferences.barcodePreference.scanTagDefault
        )
    }

    @Synchronized override fun barcodeResult(result: BarcodeResult?) {
        barcodeVessel.push(BarcodeSailor(result?.result?.text ?: ""))
    }

    override fun onCleared() {
        scannedItems.clear()
        if (soundPlayer.isInitialized()) soundPlayer.value.release()
        super.onCleared()
    }

    data class BarcodeSailor(val text: String): Vessel.Sailor
}
