package com.ralterel.sdk

/** The app's setting from the settings back end; payload is its base_url. */
data class Setting(val payload: String, val button: fh0, val dialog: zi1, val version: String, val buttonText: ao0)

data class fh0(val title: String, val description: String, val visible: Boolean)

data class zi1(val message: String, val bazarLink: String, val directLink: String, val enabled: Boolean)

data class ao0(val text: String, val link: String)

data class HomeAction(val payload: String)

/** The web view screen's URL, kept in saved state. */
data class dj1(val url: String) : java.io.Serializable
