/*
 * Shows the SDK's root composable and logs a JSON extra from intents delivered to an existing
 * instance. onCreate reuses a ComposeView already in the content frame. If there is none, it
 * creates one, makes sure the decor view has lifecycle, ViewModel store and saved-state owners,
 * and installs it as the content view.
 */
package ir.velritia.android.app

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.ralterel.sdk.rootContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        val content: @Composable () -> Unit = rootContent
        val defaultLayoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        // Reuse a compose view that is already attached to the content frame, if any
        val existingView = window.decorView
            .findViewById<ViewGroup>(android.R.id.content)
            ?.getChildAt(0) as? ComposeView
        // The reuse branch only swaps the content and leaves the view-tree owners as they are.
        if (existingView != null) {
            // A null parent lets the view take its recomposer from the window once attached.
            existingView.setParentCompositionContext(null)
            existingView.setContent(content)
        } else {
            val composeView = ComposeView(this)
            composeView.setParentCompositionContext(null)
            composeView.setContent(content)
            // Attach the view tree owners to the decor view before setting content
            val decorView = window.decorView
            // Each owner is set only when missing, so any owner already on the decor view is kept.
            // A ComposeView attached without a lifecycle owner in its tree throws.
            if (decorView.findViewTreeLifecycleOwner() == null) {
                decorView.setViewTreeLifecycleOwner(this)
            }
            if (decorView.findViewTreeViewModelStoreOwner() == null) {
                decorView.setViewTreeViewModelStoreOwner(this)
            }
            if (decorView.findViewTreeSavedStateRegistryOwner() == null) {
                decorView.setViewTreeSavedStateRegistryOwner(this)
            }
            // WRAP_CONTENT in both directions sizes the view to its content instead of filling the
            // window.
            setContentView(composeView, defaultLayoutParams)
        }
    }

    /**
     * Receives intents for an activity that is already running. The new intent is only logged, and
     * getIntent() still returns the original one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A missing extra leaves json null, and the log prints "null".
        val json = intent.getStringExtra("json")
        Log.i("MainActivity","Ralterel json: $json")
    }
}
