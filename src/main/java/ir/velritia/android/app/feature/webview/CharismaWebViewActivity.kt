/*
 * Shows the web view screen in Compose, where the view model's URL state drives a full-screen
 * WebView; hiltViewModel scopes that view model to this activity.
 */
package ir.velritia.android.app.feature.webview

import android.os.Bundle
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import dagger.hilt.android.AndroidEntryPoint

/** The web view screen: a WebView on the WebViewUrl that it gets as its "url" extra. */
@AndroidEntryPoint(ComponentActivity::class)
class CharismaWebViewActivity : Hilt_CharismaWebViewActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val url by hiltViewModel<CharismaWebViewViewModel>().urlState.collectAsState()
            // The factory builds the WebView once, and this update block runs again whenever url
            // changes, loading the new address.
            AndroidView(::WebView, Modifier.fillMaxSize()) { it.loadUrl(url.url) }
        }
    }
}
