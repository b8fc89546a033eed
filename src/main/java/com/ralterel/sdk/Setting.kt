package com.ralterel.sdk

/** The app's setting from the settings back end; payload is its base_url. */
data class Setting(val payload: String, val button: fh0, val dialog: zi1, val version: String, val buttonText: ao0)

/** The message (com_title, com_desc), shown when show_msg is 1. */
data class fh0(val title: String, val description: String, val visible: Boolean)

/** The update (update_msg, apk links), offered when update is 1. */
data class zi1(val message: String, val bazarLink: String, val directLink: String, val enabled: Boolean)

/** The call to action (com_btn_txt, com_btn_link). */
data class ao0(val text: String, val link: String)

data class HomeAction(val payload: String)

/** The web view screen's URL, kept in saved state. */
data class dj1(val url: String) : java.io.Serializable
