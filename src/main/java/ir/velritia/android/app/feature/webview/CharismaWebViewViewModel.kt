package ir.velritia.android.app.feature.webview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import com.ralterel.sdk.WebViewUrl

/**
 * Reads its url from saved state, so it survives process recreation.
 */
@HiltViewModel
class CharismaWebViewViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    // The "url" entry of the saved state as a StateFlow, seeded with an empty value
    val urlState = savedStateHandle.getStateFlow("url", WebViewUrl(""))
}
