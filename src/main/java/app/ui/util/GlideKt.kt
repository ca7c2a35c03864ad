package app.ui.util

import android.content.Context
import android.view.View

/**
 * The app's Glide requests for a context or a view, as Kotlin calls them.
 */
fun getGlide(context: Context): GlideRequests = GlideExtensions.getGlide(context)

fun getGlide(view: View): GlideRequests = GlideExtensions.getGlideForView(view)

@JvmName("getGlideOfView")
fun View.getGlide(): GlideRequests = GlideExtensions.getGlideForView(this)
