/*
 * Receives content shared from other apps, saves it as events and shows progress on a data-bound
 * screen before closing. onCreate picks a ShareContract from the intent's resolved MIME type. It
 * then asks that contract for one event (ACTION_SEND) or a list (ACTION_SEND_MULTIPLE) and saves
 * each one through EventRepository. The inner Data object is bound to the layout, and setting its
 * text also sets the matching icon. A failure shows the failed message for three seconds, success
 * shows done for 1.5 seconds, and both then finish the activity.
 */
package com.torvoro.feature.share

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import com.torvoro.android.BR
import com.torvoro.android.R
import com.torvoro.data.EventRepository
import com.torvoro.data.sync.Sync
import com.torvoro.feature.share.databinding.ActivityShareBinding
import com.torvoro.model.Preferences
import com.torvoro.model.internal.MimeType
import com.rallemex.teagger.ui.bindable
import com.rallemex.teanity.observable.Notifyable
import com.rallemex.teanity.observable.NotifyableImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class ShareReceiveActivity : AppCompatActivity(), KoinComponent, CoroutineScope {

    private val scope: CoroutineScope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val eventRepository: EventRepository by inject()
    private val sync: Sync by inject()

    lateinit var binding: ActivityShareBinding
        private set
    val progress = Data()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the activity is built with the stored dark-mode preference
        // already applied.
        AppCompatDelegate.setDefaultNightMode(Preferences.generalPreference.darkModeType)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share)
        binding.setData(progress)

        launch {
            // findMatching returns null for an unknown or missing type, and the activity then
            // closes without saving anything.
            val mimeType = MimeType.findMatching(intent.resolveType(this@ShareReceiveActivity))
            if (mimeType == null) {
                Timber.w("Cannot resolve mime type of this intent [${intent.resolveType(this@ShareReceiveActivity)}], it seems invalid.")
                finish()
                return@launch
            }

            // Each MimeType has its own contract; a text share, for example, goes to
            // TextShareContract.
            val shareContract: ShareContract = when (mimeType) {
                MimeType.IMAGE -> ImageShareContract
                MimeType.VIDEO -> VideoShareContract
                MimeType.TEXT -> TextShareContract
                MimeType.FILE -> FileShareContract
            }

            progress.text = R.string.share_progress_copying_files

            try {
                val events = when (intent.action) {
                    Intent.ACTION_SEND -> {
                        // A null event means the intent carried nothing usable, so the activity
                        // closes with no saved event and no result message.
                        listOf(shareContract.collectEvent(intent, this@ShareReceiveActivity) ?: let {
                            finish()
                            return@launch
                        })
                    }
                    Intent.ACTION_SEND_MULTIPLE -> {
                        shareContract.collectEvents(intent, this@ShareReceiveActivity)
                    }
                    else -> {
                        finish()
                        return@launch
                    }
                }

                for (event in events) {
                    eventRepository.save(event)
                }
            } catch (throwable: Throwable) {
                Timber.d(throwable)
                progress.text = R.string.share_progress_failed
                delay(3_000)
                finish()
                return@launch
            }

            progress.text = R.string.share_progress_done
            sync.setSyncEnabled(false)
            delay(1_500)
            finish()
        }
    }

    /**
     * Inner class so the binding can read the current progress state; text and icon notify their
     * binding ids when they change.
     */
    inner class Data : Notifyable by NotifyableImpl() {

        // the numbers are the data-binding field ids notified on change
        var icon by bindable(0, BR.icon)
            /**
             * Changed only through the text setter below.
             */
            private set
        /**
         * On each text change the icon follows it: done gives the green check, failed gives the
         * red error, and any other text resets the icon to 0.
         */
        var text by bindable(R.string.share_progress_indeterminate, BR.text) {
            icon = when(it) {
                R.string.share_progress_done -> R.drawable.ic_check_green
                R.string.share_progress_failed -> R.drawable.ic_error_red
                else -> 0
            }
        }

    }

}
