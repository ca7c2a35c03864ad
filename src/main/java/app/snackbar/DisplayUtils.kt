/*
 * Maps presenter durations to Snackbar lengths, builds a background chosen by orientation and
 * tinted by message type, and lifts a view above the navigation bar and soft keyboard.
 * updateTranslationY adds three things: a margin passed in a Bundle, the navigation bar height
 * found through hasNavigationBar, and the keyboard height from getKeyboardHeight.
 * isKeyboardVisible uses that same keyboard height, so callers can detect when the keyboard
 * appears or hides.
 */
package app.snackbar

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import app.log.AppColors
import app.log.MessagePresenter.Duration
import app.log.MessagePresenter.MessageType
import com.yukon.streamvision2.R
import com.google.android.material.snackbar.Snackbar

internal object DisplayUtils {

    /**
     * DEFAULT shares LENGTH_LONG with LONG, so both produce the same Int duration and compare as
     * equal wherever the converted length is used.
     */
    fun Duration.convertMessageDuration(): Int {
        return when (this) {
            Duration.DEFAULT, Duration.LONG -> Snackbar.LENGTH_LONG
            Duration.SHORT -> Snackbar.LENGTH_SHORT
            Duration.INDEFINITE -> Snackbar.LENGTH_INDEFINITE
        }
    }

    @SuppressLint("ResourceType")
    fun Snackbar.drawableBackground(messageType: MessageType, orientation: Int): Drawable? {
        // Only ORIENTATION_PORTRAIT picks the portrait drawable; landscape and any other
        // orientation value fall to the landscape one.
        val drawable = when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                ContextCompat.getDrawable(context, R.drawable.snackbar_background)
            }
            else -> {
                ContextCompat.getDrawable(context, R.drawable.snackbar_background_land)
            }
        }
        // If the drawable resource resolves to null, tinting is skipped and null is returned as
        // the background.
        drawable?.let {
            val tintColor = when (messageType) {
                MessageType.SuccessType -> AppColors.snackbarSuccessBg
                MessageType.ErrorType -> AppColors.snackbarErrorBg
                MessageType.InfoType -> AppColors.snackbarInfoBg
            }
            drawable.setTint(ContextCompat.getColor(context, tintColor))
        }

        return drawable
    }

    // Reads the soft keyboard height through a hidden InputMethodManager method
    private fun getKeyboardHeight(context: Context): Int {
        return try {
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val internalWindowHeight = InputMethodManager::class.java.getMethod("getInputMethodWindowVisibleHeight").invoke(inputMethodManager)
            // Any non-Int result or thrown exception yields 0, which isKeyboardVisible reads as
            // the keyboard being hidden.
            if (internalWindowHeight is Int) internalWindowHeight else 0
        } catch(_: Exception) {
            0
        }
    }

    private fun hasNavigationBar(context: Context): Boolean {
        val realHeight: Int
        val realWidth: Int
        var realDisplayMetrics: DisplayMetrics? = null

        val display = (context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay

        display?.run {
            realDisplayMetrics = DisplayMetrics()
            display.getRealMetrics(realDisplayMetrics)
        }

        realHeight = realDisplayMetrics?.heightPixels ?: 0
        realWidth = realDisplayMetrics?.widthPixels ?: 0

        val displayMetrics = DisplayMetrics()
        display?.getMetrics(displayMetrics)

        val displayHeight = displayMetrics.heightPixels
        val displayWidth = displayMetrics.widthPixels

        // Real metrics cover the whole screen while getMetrics excludes system decorations, so a
        // gap in either dimension means a bar is present; e.g. a real height of 2400 against a
        // usable 2274 gives 126 > 0. With no display both sides are 0 and the result is false.
        return realWidth - displayWidth > 0 || realHeight - displayHeight > 0
    }

    fun isKeyboardVisible(context: Context): Boolean {
        return getKeyboardHeight(context) > 0
    }

    fun View.updateTranslationY(bundle: Bundle?) {
        val context = this.context
        val resources = context.resources
        var bottomMargin = 0f

        val result = resources.getIdentifier("navigation_bar_height", "dimen", "android")

        bundle?.run {
            bottomMargin = getFloat("BOTTOM_MARGIN", 0f)
        }

        // The navigation bar height is added only in portrait, and only when the platform dimen
        // exists and a bar is detected.
        if (result > 0 && hasNavigationBar(this.context) && this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            bottomMargin += resources.getDimensionPixelSize(result)
        }

        bottomMargin += getKeyboardHeight(this.context)

        // The margin is negated so the view moves up; e.g. a bundle margin of 40, a 126 px bar and
        // no keyboard give translationY -166.
        translationY = -bottomMargin
    }
}
