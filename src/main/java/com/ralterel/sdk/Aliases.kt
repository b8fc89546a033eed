package com.ralterel.sdk

import android.view.View
import android.view.ViewGroup.LayoutParams
import androidx.compose.runtime.Composable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import coil.ImageLoaderFactory

// Library classes and the app's Hilt bases under the names that the code imports; el1, il1 and hl1
// find (a) and set (b) the view tree's owners.
typealias fj = androidx.compose.ui.platform.ComposeView
typealias sk1 = androidx.lifecycle.ViewModel
typealias p31 = com.google.gson.annotations.SerializedName
typealias s70 = coil.ImageLoader
typealias fu0<T> = javax.inject.Provider<T>
typealias ni = @Composable () -> Unit
typealias j50 = ir.velritia.android.app.Hilt_CharismaApp
typealias l50 = ir.velritia.android.app.Hilt_MainActivity

object el1 {
    fun a(view: View) = view.findViewTreeLifecycleOwner()
    fun b(view: View, owner: LifecycleOwner) = view.setViewTreeLifecycleOwner(owner)
}

object il1 {
    fun a(view: View) = view.findViewTreeViewModelStoreOwner()
}

object hl1 {
    fun a(view: View) = view.findViewTreeSavedStateRegistryOwner()
    fun b(view: View, owner: SavedStateRegistryOwner) = view.setViewTreeSavedStateRegistryOwner(owner)
}

object ci {
    val a = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
}

/** Coil's ImageLoaderFactory: Coil takes the app's loader from a(). */
interface t70 : ImageLoaderFactory {
    fun a(): s70
    override fun newImageLoader() = a()
}

/** The cross-axis alignment that RowColumnParentData holds. */
abstract class wm
