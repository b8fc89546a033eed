// Stand-in for Firebase Cloud Messaging (no registry serves it): the service base and the message.
package com.google.firebase.messaging

abstract class FirebaseMessagingService : android.app.Service() {
    open fun onMessageReceived(message: RemoteMessage) {}
    open fun onNewToken(token: String) {}
    override fun onBind(intent: android.content.Intent?): android.os.IBinder? = null
}

/**
 * Takes the data map directly, where Firebase's constructor takes a Bundle.
 */
class RemoteMessage(val data: Map<String, String>)
