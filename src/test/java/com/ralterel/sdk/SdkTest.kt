package com.ralterel.sdk

import android.app.NotificationManager
import android.os.Looper.getMainLooper
import androidx.emoji2.text.flatbuffer.*
import androidx.emoji2.text.h
import com.google.firebase.messaging.RemoteMessage
import ir.velritia.android.app.MainActivity
import ir.velritia.android.app.feature.home.data.model.SettingDataModel
import okhttp3.mockwebserver.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SdkTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    @Test
    fun pushMessageReachesTheListenersAndMainActivity() {
        val main = Robolectric.buildActivity(MainActivity::class.java).create()
        Robolectric.buildService(RalterelMessagingService::class.java).get().onMessageReceived(RemoteMessage(mapOf("a" to "b")))
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        Robolectric.buildActivity(NotificationClickActivity::class.java, shadowOf(notification.contentIntent).savedIntent).create()
        main.newIntent(shadowOf(app).nextStartedActivity)
        assertEquals(listOf("notification received: {\"a\":\"b\"}", "notification clicked: {\"a\":\"b\"}"), logs("CharismaApp"))
        assertEquals(listOf("Ralterel json: {\"a\":\"b\"}"), logs("MainActivity"))
    }

    @Test
    fun subscribesEachNewTokenOnceAndKeepsTheTokenWhenTheServerFails() {
        val server = MockWebServer().apply { start(8731) }
        fun subscribe(tokenId: String, answer: MockResponse, done: () -> Boolean) {
            server.enqueue(answer)
            CampaignSubscribeThread(app, CampaignSettingsImpl(app), hashMapOf("token_id" to tokenId)).run()
            repeat(500) { if (!done()) Thread.sleep(10).also { shadowOf(getMainLooper()).idle() } }
        }
        subscribe("a", MockResponse().setBody("r1")) { FileStore.readFile(app, "ralterel_token.txt") == "r1" }
        assertEquals("""{"token_id":"a"}""", server.takeRequest().body.readUtf8())
        subscribe(" a\n", MockResponse()) { true }
        subscribe("b", MockResponse().setResponseCode(500)) { logs("CampaignControllerImpl").any { "failed" in it } }
        val files = listOf("firebase_token.txt", "ralterel_token.txt").map { FileStore.readFile(app, it) }
        assertEquals(listOf(listOf("b", "r1"), 2), listOf(files, server.requestCount))
        server.shutdown()
    }

    @Test
    fun mapsNullsToEmptyAndFlagsToTrueOnlyForOne() {
        fun model(flag: String?) = SettingDataModel(null, flag, null, null, null, null, "1", null, null, null, null)
        assertEquals(Setting("", fh0("", "", false), zi1("", "", "", true), "", ao0("", "")), model(null).toDomainModel())
        assertFalse(model("2").toDomainModel().button.visible)
        assertThrows(NumberFormatException::class.java) { model("yes").toDomainModel() }
    }

    @Test
    fun readsEmojiRecordsAndLayoutData() {
        val b = FlatBufferBuilder()
        val codepoints = MetadataItem.createCodepointsVector(b, intArrayOf(0x1f600, 0x200d))
        val items = intArrayOf(MetadataItem.createMetadataItem(b, 0x1f600, false, 0, 0, 0, 0, codepoints),
            MetadataItem.createMetadataItem(b, 7, false, 0, 0, 0, 0, 0))
        b.finish(MetadataList.createMetadataList(b, 1, MetadataList.createListVector(b, items), 0))
        val emoji = listOf(0, 1).map { EmojiMetadataItem(h(b.dataBuffer()), it).toString().substringAfter(", ") }
        assertEquals(listOf("id:1f600, codepoints:1f600 200d ", "id:7, codepoints:"), emoji)
        assertEquals(RowColumnParentData(1f, true, null), RowColumnParentData().copy(weight = 1f))
    }
}
