package ir.velritia.android.app.feature.webview

import android.os.Bundle
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import dagger.hilt.android.AndroidEntryPoint

/** The web view screen: started with a dj1 as its "url" extra, which its view model keeps. */
@AndroidEntryPoint(ComponentActivity::class)
class CharismaWebViewActivity : Hilt_CharismaWebViewActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { CharismaWebViewScreen() }
    }
}

@Composable
fun CharismaWebViewScreen(model: CharismaWebViewViewModel = hiltViewModel()) {
    val url by model.urlState.collectAsState()
    AndroidView(::WebView, Modifier.fillMaxSize()) { it.loadUrl(url.url) }
}
