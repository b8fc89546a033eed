/*
 * Holds one shared Configuration whose listeners the messaging service and the click activity
 * call; each setter replaces the earlier listener, and an unset one is skipped.
 */
package com.ralterel.sdk

/** The push SDK's entry point: the app registers its notification listeners on its configuration. */
object RalterelClient {
    val configuration = Configuration()

    fun interface Listener {
        fun onNotification(json: String?)
    }

    class Configuration {
        internal var receiveListener: Listener? = null
        internal var clickListener: Listener? = null

        fun setReceiveNotificationListener(listener: Listener) {
            receiveListener = listener
        }

        fun setNotificationClickListener(listener: Listener) {
            clickListener = listener
        }
    }
}
