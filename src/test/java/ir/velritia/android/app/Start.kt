/*
 * Launches MainActivity under Robolectric with logs on standard output. It lets main-looper tasks
 * due within 1.5 s run, waits one more second of real time, and then prints the semantics tree
 * under the log tag "Start".
 */
package ir.velritia.android.app

import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.*
import java.util.concurrent.TimeUnit.MILLISECONDS

@RunWith(RobolectricTestRunner::class)
class Start {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        ShadowLog.stream = System.out
        ShadowLooper.idleMainLooper(1500, MILLISECONDS)
        Thread.sleep(1000)
        compose.onRoot().printToLog("Start")
    }
}
