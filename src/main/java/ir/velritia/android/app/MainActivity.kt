package ir.velritia.android.app

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.ralterel.sdk.ci
import com.ralterel.sdk.el1
import com.ralterel.sdk.hl1
import com.ralterel.sdk.il1
import com.ralterel.sdk.ui
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        val content: @Composable () -> Unit = ui.b_3
        val defaultLayoutParams = ci.a
        // Reuse a compose view that is already attached to the content frame, if any
        val existingView = window.decorView
            .findViewById<ViewGroup>(android.R.id.content)
            ?.getChildAt(0) as? ComposeView
        // Reusing the attached view replaces its content instead of stacking a second view.
        if (existingView != null) {
            existingView.setParentCompositionContext(null)
            existingView.setContent(content)
        } else {
            val composeView = ComposeView(this)
            composeView.setParentCompositionContext(null)
            composeView.setContent(content)
            // Attach the view tree owners to the decor view before setting content
            val decorView = window.decorView
            // Each owner is set only when absent, so owners already attached to the decor view are
            // kept.
            if (el1.a(decorView) == null) {
                el1.b(decorView, this)
            }
            if (il1.a(decorView) == null) {
                decorView.setTag(R.id.view_tree_view_model_store_owner, this)
            }
            if (hl1.a(decorView) == null) {
                hl1.b(decorView, this)
            }
            // The owners are attached before setContentView so the compose view can find them once
            // it is attached.
            setContentView(composeView, ci.a)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A missing extra leaves json null, and the log prints "null".
        val json = intent.getStringExtra("json")
        val payload = intent.getStringExtra("json")
        Log.i("MainActivity","Ralterel json: $json")
    }
}
