package com.torvoro.feature.notification

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.torvoro.model.Preferences

import org.koin.android.ext.android.inject

class MyFirebaseMessagingService : FirebaseMessagingService() {

    private val dispatcherLazy: NotificationDispatcher by inject()

    override fun onMessageReceived(message: RemoteMessage) {
        // The injected dispatcher is resolved on first access, here.
        val dispatcher: NotificationDispatcher = dispatcherLazy
        val context = applicationContext
        val messageData = message.data
        dispatcher.processNotificationAsync(context, messageData)
    }

    override fun onNewToken(token: String) {
        // Blank tokens are ignored. A new token is stored with its uploaded flag cleared.
        token.takeUnless { it.isBlank() }?.let {
            Preferences.Config.firebaseToken = it
            Preferences.Config.isFirebaseTokenUploadedToServer = false
        }
    }
}
