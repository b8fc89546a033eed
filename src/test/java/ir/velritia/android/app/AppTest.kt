/*
 * Robolectric tests run MainActivity against a MockWebServer that answers the settings and
 * subscribe requests. They check the home screen, the web view screen, setting mapping, push
 * handling, token subscription and emoji flatbuffer reading. Helpers queue answers, wait for
 * Compose or started activities, and search view trees.
 */
package ir.velritia.android.app

import android.app.NotificationManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.ProgressBarRangeInfo.Companion.Indeterminate
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.core.view.children
import androidx.emoji2.text.flatbuffer.*
import androidx.emoji2.text.EmojiMetadataRepo
import androidx.lifecycle.*
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import coil.Coil
import com.google.firebase.messaging.RemoteMessage
import com.ralterel.sdk.*
import ir.velritia.android.app.feature.home.data.model.SettingDataModel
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
class AppTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A fixed port, shut by stop after every test, lets each test bind it again.
     */
    private val server = MockWebServer().apply { start(8731) }

    @After
    fun stop() = server.shutdown()

    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    /**
     * Queues one settings answer, with show_msg and update as the flags and code as the status,
     * checks the spinner, then runs main-looper tasks due within 1.5 s.
     */
    private fun serve(showMsg: String, update: String, code: Int = 200) {
        server.enqueue(MockResponse().setResponseCode(code).setBody("""{"base_url":"u","show_msg":"$showMsg",
            "com_title":"Hi","com_desc":"News","com_btn_txt":"Go","update":"$update","update_msg":"New","apk_direct_link":"apk"}"""))
        compose.onNode(hasProgressBarRangeInfo(Indeterminate)).assertExists()
        ShadowLooper.idleMainLooper(1500, MILLISECONDS)
    }

    private fun until(done: () -> Boolean) = compose.waitUntil(5000) { compose.waitForIdle(); done() }

    private fun started() = until { shadowOf(app).peekNextStartedActivity() != null }.let { shadowOf(app).nextStartedActivity }

    private fun View.webView(): WebView? = this as? WebView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.webView() }

    @Test
    fun startsWithTheAppLoaderAndTheRootContent() {
        // CharismaApp's injected loader must also be Coil's singleton loader.
        assertSame((app as CharismaApp).imageLoader.get(), Coil.imageLoader(app))
        val content = compose.activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        assertEquals(List(3) { compose.activity }, listOf(content.findViewTreeLifecycleOwner(), content.findViewTreeViewModelStoreOwner(), content.findViewTreeSavedStateRegistryOwner()))
    }

    @Test
    fun showsTheMessageWhoseTapShowsTheUpdate() {
        // With both flags "1" the card shows, its button opens the update dialog, and the direct
        // link's URI "apk" starts an activity.
        serve("1", "1")
        until { compose.onAllNodesWithText("News").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Hi").assertExists()
        compose.onNodeWithText("Go").performClick()
        compose.onNodeWithText("New").assertExists()
        compose.onNodeWithText("Direct download").performClick()
        assertEquals("apk", started().dataString)
    }

    @Test
    fun withNeitherTheActionOpensTheWebViewOnBaseUrlAtOnce() {
        // With both flags "0" the home screen opens the web view screen on base_url "u" at once,
        // and a recreated screen loads "u" again.
        serve("0", "0")
        val screen = Robolectric.buildActivity(CharismaWebViewActivity::class.java, started()).setup()
        assertEquals("u", shadowOf(screen.get().window.decorView.webView()).lastLoadedUrl)
        screen.recreate()
        assertEquals("u", shadowOf(screen.get().window.decorView.webView()).lastLoadedUrl)
    }

    @Test
    fun fetchesAgainWhenTheFetchFails() {
        // A 500 makes the fetch fail and HomeViewModel log it; the screen must then fetch again
        // and show the second answer.
        serve("1", "1", 500)
        until { logs("HomeViewModel").isNotEmpty() }
        serve("1", "1")
        until { compose.onAllNodesWithText("News").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun mapsNullsToEmptyAndFlagsToTrueOnlyForOne() {
        fun model(flag: String?) = SettingDataModel(null, flag, null, null, null, null, "1", null, null, null, null)
        // Nulls map to empty strings and a null flag to false, while the "1" argument turns the
        // update flag true.
        assertEquals(Setting("", SettingMessage("", "", false), SettingUpdate("", "", "", true), "", CallToAction("", "")), model(null).toDomainModel())
        assertFalse(model("2").toDomainModel().button.visible)
        // Flags are parsed as numbers, so a non-numeric one throws instead of giving false; "2"
        // still hides the card.
        assertThrows(NumberFormatException::class.java) { model("yes").toDomainModel() }
    }

    @Test
    fun pushMessageReachesTheListenersAndMainActivity() {
        val main = Robolectric.buildActivity(MainActivity::class.java).create()
        // The data map {a=b} becomes the JSON {"a":"b"} that the receive listener logs and the
        // notification carries.
        Robolectric.buildService(RalterelMessagingService::class.java).get().onMessageReceived(RemoteMessage(mapOf("a" to "b")))
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // Starting the activity from the notification's content intent acts as the tap.
        Robolectric.buildActivity(NotificationClickActivity::class.java, shadowOf(notification.contentIntent).savedIntent).create()
        // The click activity's launcher start reaches the live MainActivity as a new intent, as
        // SINGLE_TOP would on a device.
        main.newIntent(shadowOf(app).nextStartedActivity)
        val json = """{"a":"b"}"""
        // These are NotificationListener's messages, so the app registers ids 9 and 10 as the
        // receive and click listeners.
        assertEquals(listOf("notification received: $json", "notification clicked: $json"), logs("CharismaApp"))
        assertEquals(listOf("Ralterel json: $json"), logs("MainActivity"))
    }

    @Test
    fun subscribesEachNewTokenOnceAndKeepsTheTokenWhenTheServerFails() {
        // Runs one subscribe on this thread, then repeatedly sleeps 10 ms and drains the main
        // looper, where the callback runs, until done holds.
        fun subscribe(tokenId: String, answer: MockResponse, done: () -> Boolean) {
            server.enqueue(answer)
            CampaignSubscribeThread(app, CampaignSettingsImpl(app), hashMapOf("token_id" to tokenId)).run()
            repeat(500) { if (!done()) Thread.sleep(10).also { shadowOf(app.mainLooper).idle() } }
            assertTrue(done())
        }
        subscribe("a", MockResponse().setBody("r1")) { FileStore.readFile(app, "ralterel_token.txt") == "r1" }
        assertEquals("""{"token_id":"a"}""", server.takeRequest().body.readUtf8())
        // " a\n" makes no request: the final count of 2 covers only "a" and "b".
        subscribe(" a\n", MockResponse()) { true }
        subscribe("b", MockResponse().setResponseCode(500)) { logs("CampaignControllerImpl").any { "failed" in it } }
        val files = listOf("firebase_token.txt", "ralterel_token.txt").map { FileStore.readFile(app, it) }
        // firebase_token.txt ends with the last token "b" although its subscribe failed, while
        // ralterel_token.txt keeps "r1".
        assertEquals(listOf(listOf("b", "r1"), 2), listOf(files, server.requestCount))
    }

    @Test
    fun readsEmojiRecordsAndLayoutData() {
        // Builds two records, id 0x1f600 with codepoints 1f600 and 200d and id 7 with none, then
        // reads each back through EmojiMetadataRepo.
        val b = FlatBufferBuilder()
        val codepoints = MetadataItem.createCodepointsVector(b, intArrayOf(0x1f600, 0x200d))
        val items = intArrayOf(MetadataItem.createMetadataItem(b, 0x1f600, false, 0, 0, 0, 0, codepoints),
            MetadataItem.createMetadataItem(b, 7, false, 0, 0, 0, 0, 0))
        b.finish(MetadataList.createMetadataList(b, 1, MetadataList.createListVector(b, items), 0))
        val emoji = listOf(0, 1).map { EmojiMetadataItem(EmojiMetadataRepo(b.dataBuffer()), it).toString().substringAfter(", ") }
        assertEquals(listOf("id:1f600, codepoints:1f600 200d ", "id:7, codepoints:"), emoji)
        assertEquals(RowColumnParentData(1f, true, null), RowColumnParentData().copy(weight = 1f))
    }
}
