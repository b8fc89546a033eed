/*
 * Turns each push message's data map into one JSON string, which goes to the receive listener and
 * onto a posted notification. A tap sends it through NotificationClickActivity to the click
 * listener and the launcher activity. New tokens go to CampaignSubscribeThread.
 */
package com.ralterel.sdk

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject

/** Posts push messages as notifications; subscribes new tokens to the campaign. */
class RalterelMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        val json = JSONObject(message.data).toString()
        RalterelClient.configuration.receiveListener?.onNotification(json)
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Creating the channel on every message is allowed, because an existing "ralterel" channel
        // keeps its importance; on Android 8 and up the notification needs this channel.
        manager.createNotificationChannel(NotificationChannel("ralterel", "Ralterel", NotificationManager.IMPORTANCE_DEFAULT))
        val click = Intent(this, NotificationClickActivity::class.java).putExtra("json", json)
        // The notification id and the PendingIntent request code are both the JSON's hash. An
        // equal payload therefore replaces its notification, and different payloads keep their own
        // intents, since extras alone don't tell PendingIntents apart.
        manager.notify(json.hashCode(), Notification.Builder(this, "ralterel").setAutoCancel(true)
            .setSmallIcon(android.R.drawable.stat_notify_chat).setContentTitle(message.data["title"])
            .setContentIntent(PendingIntent.getActivity(this, json.hashCode(), click, PendingIntent.FLAG_IMMUTABLE)).build())
    }

    override fun onNewToken(token: String) =
        CampaignSubscribeThread(this, CampaignSettingsImpl(this), hashMapOf("token_id" to token)).start()
}

/** A tapped notification: its JSON goes to the click listener and the launcher activity. */
class NotificationClickActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val json = intent.getStringExtra("json")
        RalterelClient.configuration.clickListener?.onNotification(json)
        val launcher = packageManager.getLaunchIntentForPackage(packageName)!!
        // SINGLE_TOP hands the JSON to onNewIntent when the launcher activity is already on top,
        // instead of stacking another copy.
        startActivity(launcher.putExtra("json", json).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP))
        finish()
    }
}
