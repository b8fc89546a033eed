package ir.velritia.android.app

import android.app.Application
import com.ralterel.sdk.RalterelClient
import com.ralterel.sdk.fu0
import com.ralterel.sdk.j50
import com.ralterel.sdk.s70
import com.ralterel.sdk.t70
import com.ralterel.sdk.vg
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp(Application::class)
class CharismaApp : j50(), t70{
    companion object {
        const val DEFAULT_VALUE = 0
    }
    @Inject
    lateinit var imageLoader: fu0<s70>

    /**
     * Returns the injected provider's instance; calling this before injection makes the lateinit
     * property throw.
     */
    override fun a(): s70 {
        return imageLoader.get()
    }
    override fun onCreate() {
        super.onCreate()
        RalterelClient.configuration.setReceiveNotificationListener(vg(9))
        RalterelClient.configuration.setNotificationClickListener(vg(10))
    }
}
