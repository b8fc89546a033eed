// Stand-in for Firebase Cloud Messaging, which no registry here serves: on a device, Firebase calls the
// service with each push message and each new token.
package com.google.firebase.messaging

abstract class FirebaseMessagingService : android.app.Service() {
    open fun onMessageReceived(message: RemoteMessage) {}
    open fun onNewToken(token: String) {}
    override fun onBind(intent: android.content.Intent?): android.os.IBinder? = null
}

class RemoteMessage(val data: Map<String, String>)
