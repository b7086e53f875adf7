package com.torvoro.android.ui.barcode

import androidx.lifecycle.MutableLiveData
import com.torvoro.model.Preferences

/**
 * Index picks which barcode preference the setter writes; any index other than 0 or 1 writes the
 * flash setting.
 */
internal class PreferenceSetter private constructor(private val index: Int): (Boolean) -> Unit {
    companion object {
        val FRONT_CAMERA = PreferenceSetter(0)
        val CONFIRM = PreferenceSetter(1)
        val FLASH = PreferenceSetter(2)
    }

    override fun invoke(value: Boolean) {
        val prefs = Preferences.barcodePreference

        when (index) {
            0 -> prefs.isFrontCameraEnabled = value
            1 -> prefs.isTagEnabled = value
            else -> prefs.isFlashEnabled = value
        }
    }
}

/**
 * Keeps the preference in step with this LiveData: every value it takes, the first one included,
 * is written through [setter]. Returns the same LiveData.
 */
internal fun MutableLiveData<Boolean>.bindPreference(setter: (Boolean) -> Unit): MutableLiveData<Boolean> =
    apply { observeForever { setter(it) } }
