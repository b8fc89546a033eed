package ir.velritia.android.app

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.ProgressBarRangeInfo.Companion.Indeterminate
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.core.view.children
import coil.Coil
import com.ralterel.sdk.*
import ir.velritia.android.app.feature.webview.CharismaWebViewActivity
import okhttp3.mockwebserver.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.util.concurrent.TimeUnit.MILLISECONDS

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    /** The settings back end answers; the loading content shows for 1.5 s, then the fetch runs. */
    private fun serve(showMsg: String, update: String, code: Int = 200) {
        server.enqueue(MockResponse().setResponseCode(code).setBody("""{"base_url":"https://example.com/","show_msg":
            "$showMsg","com_title":"Hi","com_desc":"News","com_btn_txt":"Go","update":"$update","update_msg":"New","apk_direct_link":"apk"}"""))
        server.start(8731)
        compose.onNode(hasProgressBarRangeInfo(Indeterminate)).assertExists()
        ShadowLooper.idleMainLooper(1500, MILLISECONDS)
    }

    private fun started() = compose.waitUntil { compose.waitForIdle(); shadowOf(compose.activity).peekNextStartedActivity() != null }
        .let { shadowOf(compose.activity).nextStartedActivity }

    private fun View.webView(): WebView? = this as? WebView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.webView() }

    @Test
    fun startsWithTheAppLoaderAndTheRootContent() {
        val app = compose.activity.application as CharismaApp
        assertSame(app.imageLoader.get(), Coil.imageLoader(app))
        val content = compose.activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as fj
        assertEquals(listOf(compose.activity, compose.activity, compose.activity), listOf(el1.a(content), il1.a(content), hl1.a(content)))
    }

    @Test
    fun showsTheMessageWhoseTapShowsTheUpdate() {
        serve("1", "1")
        compose.waitUntil { compose.onAllNodesWithText("News").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Hi").assertExists()
        compose.onNodeWithText("Go").performClick()
        compose.onNodeWithText("New").assertExists()
        compose.onNodeWithText("Direct download").performClick()
        assertEquals("apk", started().dataString)
    }

    @Test
    fun tapWithoutUpdateOpensTheWebView() {
        serve("1", "0")
        compose.waitUntil { compose.onAllNodesWithText("Go").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Go").performClick()
        assertEquals(CharismaWebViewActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun withNeitherTheActionOpensTheWebViewOnBaseUrlAtOnce() {
        serve("0", "0")
        val screen = Robolectric.buildActivity(CharismaWebViewActivity::class.java, started()).setup()
        assertEquals("https://example.com/", shadowOf(screen.get().window.decorView.webView()).lastLoadedUrl)
        screen.recreate()
        assertEquals("https://example.com/", shadowOf(screen.get().window.decorView.webView()).lastLoadedUrl)
    }

    @Test
    fun staysLoadingWhenTheFetchFails() {
        serve("1", "1", 500)
        compose.waitUntil { compose.waitForIdle(); ShadowLog.getLogsForTag("HomeViewModel").isNotEmpty() }
        compose.onNode(hasProgressBarRangeInfo(Indeterminate)).assertExists()
    }
}
