/*
 * Sets up the application: Hilt injects an image loader provider that Coil uses, and notification
 * listeners are registered with the SDK client at startup.
 */
package ir.velritia.android.app

import android.app.Application
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.ralterel.sdk.NotificationListener
import com.ralterel.sdk.RalterelClient
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import javax.inject.Provider

@HiltAndroidApp(Application::class)
class CharismaApp : Hilt_CharismaApp(), ImageLoaderFactory {
    companion object {
        const val DEFAULT_VALUE = 0
    }
    @Inject
    lateinit var imageLoader: Provider<ImageLoader>

    override fun newImageLoader(): ImageLoader {
        // Reads the lateinit field that Hilt injection fills, so an earlier call throws; each call
        // asks the provider for a loader.
        return imageLoader.get()
    }
    override fun onCreate() {
        // Runs first so Hilt injection happens before the listeners are set.
        super.onCreate()
        RalterelClient.configuration.setReceiveNotificationListener(NotificationListener(9))
        RalterelClient.configuration.setNotificationClickListener(NotificationListener(10))
    }
}
