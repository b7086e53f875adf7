package com.torvoro.android.ui.settings.photos

import com.torvoro.android.BR
import com.torvoro.android.Helpers
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.torvoro.feature.ui.base.AppViewModel
import com.torvoro.model.Preferences
import com.torvoro.model.definition.ActionEvent
import kotlinx.coroutines.launch
import timber.log.Timber

class PhotosSettingsViewModel(val context: Context) : AppViewModel() {

    /**
     * This is read through the companion on every access, so it always reflects the current
     * Preferences.photos.
     */
    val photosPreference: Preferences.PhotosPreference
        get() = photos

    var isUploadPhotos by Helpers.id.enforcing(
            this,
            photosPreference.isUploadPhotos,
            intArrayOf(BR.uploadPhotos),
            { photosPreference.isUploadPhotos = it },
            { Helpers.id.hasPermissions(context, ActionEvent.Photo.Event.permissions) }
    )

    var isDownloadPhotos by Helpers.id.enforcing(
            this,
            photosPreference.isDownloadPhotos,
            intArrayOf(BR.downloadPhotos),
            { photosPreference.isDownloadPhotos = it },
            { Helpers.id.hasPermissions(context, ActionEvent.Photo.Action.Save.permissions) }
    )

    var isTakePhoto by Helpers.id.enforcing(
            this,
            photosPreference.isTakePhoto,
            intArrayOf(BR.takePhoto),
            { photosPreference.isTakePhoto = it },
            { Helpers.id.hasPermissions(context, ActionEvent.Photo.Action.Take.permissions) }
    )

    // Requests the permissions of the event and enables the setting once all of them are granted.
    fun toggleUploadPhotos() {
        viewModelScope.launch {
            // Any failure here is logged and counts as not granted. An empty map counts as granted,
            // because all() is true when there are no entries.
            val granted = kotlin.runCatching {
                val result = permissionsRequest
                result.launcher.launch(ActionEvent.Photo.Event.permissionArray, null)
                result.response.await()
            }
                    .map { it.all { (_, granted) -> granted } }
                    .onFailure { Timber.d(it) }
                    .getOrDefault(false)
            // This only ever turns the setting on, so a refusal leaves the stored value as it was.
            // A throw from the delegated setter is logged and does not escape the coroutine.
            if (granted) {
                runCatching { isUploadPhotos = true }.onFailure { Timber.d(it) }
            }
        }
    }

    fun toggleDownloadPhotos() {
        viewModelScope.launch {
            // Same rule as the upload toggle, applied to the save action's permissions.
            val granted = kotlin.runCatching {
                val result = permissionsRequest
                result.launcher.launch(ActionEvent.Photo.Action.Save.permissionArray, null)
                result.response.await()
            }
                    .map { it.all { (_, granted) -> granted } }
                    .onFailure { Timber.d(it) }
                    .getOrDefault(false)
            if (granted) {
                runCatching { isDownloadPhotos = true }.onFailure { Timber.d(it) }
            }
        }
    }

    fun toggleTakePhoto() {
        viewModelScope.launch {
            // Same rule as the upload toggle, applied to the take action's permissions.
            val granted = kotlin.runCatching {
                val result = permissionsRequest
                result.launcher.launch(ActionEvent.Photo.Action.Take.permissionArray, null)
                result.response.await()
            }
                    .map { it.all { (_, granted) -> granted } }
                    .onFailure { Timber.d(it) }
                    .getOrDefault(false)
            if (granted) {
                runCatching { isTakePhoto = true }.onFailure { Timber.d(it) }
            }
        }
    }

    companion object {
        private val photos: Preferences.PhotosPreference
            get() = Preferences.photosPreference
    }

}
