package com.torvoro.feature.notification

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.torvoro.model.Preferences

import org.koin.android.ext.android.inject

class MyFirebaseMessagingService : FirebaseMessagingService() {

    private val dispatcher: NotificationDispatcher by inject()

    override fun onMessageReceived(message: RemoteMessage) {
        // The injected dispatcher is resolved on first access, here.
        dispatcher.processNotificationAsync(applicationContext, message.data)
    }

    override fun onNewToken(token: String) {
        // Blank tokens are ignored. A new token is stored with its uploaded flag cleared.
        token.takeUnless { it.isBlank() }?.let {
            Preferences.Config.firebaseToken = it
            Preferences.Config.isFirebaseTokenUploadedToServer = false
        }
    }
}
