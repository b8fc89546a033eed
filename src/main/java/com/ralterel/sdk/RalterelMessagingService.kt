package com.ralterel.sdk

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject

/**
 * Takes the messages and tokens of Firebase Cloud Messaging: a message's JSON goes to the receive
 * listener and into a notification, a new token into a campaign subscription.
 */
class RalterelMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        val json = JSONObject(message.data).toString()
        RalterelClient.configuration.receiveListener?.onNotification(json)
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(NotificationChannel("ralterel", "Ralterel", NotificationManager.IMPORTANCE_DEFAULT))
        val click = Intent(this, NotificationClickActivity::class.java).putExtra("json", json)
        val notification = Notification.Builder(this, "ralterel")
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(message.data["title"])
            .setContentText(message.data["body"])
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(this, json.hashCode(), click, PendingIntent.FLAG_IMMUTABLE))
        manager.notify(json.hashCode(), notification.build())
    }

    override fun onNewToken(token: String) {
        CampaignSubscribeThread(this, CampaignSettingsImpl(this), hashMapOf("token_id" to token)).start()
    }
}

/** A tap on a notification: tells the click listener, then brings the launcher activity with the JSON. */
class NotificationClickActivity : android.app.Activity() {
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        val json = intent.getStringExtra("json")
        RalterelClient.configuration.clickListener?.onNotification(json)
        startActivity(packageManager.getLaunchIntentForPackage(packageName)!!.putExtra("json", json).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP))
        finish()
    }
}
