/*
 * Compose pieces of the home screen. The root shows HomeScreen and opens the web view screen for
 * an action's payload. The card shows a Setting's message with its button, and the update dialog
 * offers the two download links. Links open through LocalUriHandler, which on Android starts an
 * activity for the URI.
 */
package com.ralterel.sdk

import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import ir.velritia.android.app.feature.home.presentation.HomeScreen
import ir.velritia.android.app.feature.webview.CharismaWebViewActivity

val GradientEnd = Color.White

val rootContent: @Composable () -> Unit = {
    val context = LocalContext.current
    HomeScreen(onAction = {
        context.startActivity(Intent(context, CharismaWebViewActivity::class.java).putExtra("url", WebViewUrl(it.payload)))
    })
}

@Composable
fun LoadingContent() = CircularProgressIndicator()

@Composable
fun SettingButton(button: SettingMessage, buttonText: CallToAction, onClick: () -> Unit) {
    Column {
        Text(button.title)
        Text(button.description)
        Button(onClick) { Text(buttonText.text) }
    }
}

@Composable
fun SettingDialog(dialog: SettingUpdate) {
    val uriHandler = LocalUriHandler.current
    AlertDialog(
        onDismissRequest = {},
        confirmButton = { Button({ uriHandler.openUri(dialog.bazarLink) }) { Text(stringResource(R.string.bazar_link)) } },
        dismissButton = { Button({ uriHandler.openUri(dialog.directLink) }) { Text(stringResource(R.string.direct_link)) } },
        text = { Text(dialog.message) },
    )
}
