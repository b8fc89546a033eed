/*
 * Logs the JSON handed to a push listener under the CharismaApp tag; an id other than 9 or 10 logs
 * nothing.
 */
package com.ralterel.sdk

import android.util.Log

/** The app's push listeners: 9 logs a received notification's JSON, 10 a click on one. */
class NotificationListener(private val id: Int) : RalterelClient.Listener {
    override fun onNotification(json: String?) {
        when (id) {
            9 -> Log.i("CharismaApp", "notification received: $json")
            10 -> Log.i("CharismaApp", "notification clicked: $json")
        }
    }
}
