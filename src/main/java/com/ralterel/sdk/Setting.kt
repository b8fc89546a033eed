/*
 * Domain models mapped from the settings JSON: Setting groups the message card, the update dialog
 * and the call-to-action text, and WebViewUrl carries the web view's address.
 */
package com.ralterel.sdk

/** The app's setting from the settings back end; payload is its base_url. */
data class Setting(val payload: String, val button: SettingMessage, val dialog: SettingUpdate, val version: String, val buttonText: CallToAction)

data class SettingMessage(val title: String, val description: String, val visible: Boolean)

data class SettingUpdate(val message: String, val bazarLink: String, val directLink: String, val enabled: Boolean)

data class CallToAction(val text: String, val link: String)

data class HomeAction(val payload: String)

/** The web view screen's URL, kept in saved state. */
data class WebViewUrl(val url: String) : java.io.Serializable
