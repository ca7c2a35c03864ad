package app.ui.bind

import android.content.Context
import android.content.res.Resources
import kotlin.math.roundToInt

object ScreenUtils {

    /**
     * Pixels for [dp] at the density of [context], or at the system density without one. For
     * example, 4 dp at density 2.0 gives 8.
     */
    fun dpToPx(dp: Int, context: Context? = null): Int =
        (dp * (context?.resources ?: Resources.getSystem()).displayMetrics.density).roundToInt()

    /**
     * The width of the window's display area in pixels, in the current orientation.
     */
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
