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

// Library classes under the names the code imports; el1, il1, hl1 find (a) and set (b) view tree owners.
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

interface t70 : ImageLoaderFactory {
    fun a(): s70
    override fun newImageLoader() = a()
}

abstract class wm
