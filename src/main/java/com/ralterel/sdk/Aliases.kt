package com.ralterel.sdk

import android.view.View
import android.view.ViewGroup.LayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import coil.ImageLoaderFactory

// el1, il1, hl1 find (a) and set (b) view tree owners.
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
    fun a(): coil.ImageLoader
    override fun newImageLoader() = a()
}

abstract class wm
