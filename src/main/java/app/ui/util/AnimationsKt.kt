/*
 * Slides a view toward a screen edge or back, and fades it, through the view's
 * ViewPropertyAnimator. applyShowHideAnimation filters out requests that need no animation and
 * then calls animateSlide, which sets the target translation and switches visibility at the start
 * or end of the slide.
 */
package app.ui.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.content.res.Resources
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.LinearInterpolator

fun View.applyShowHideAnimation(
    direction: Side,
    isHiding: Boolean? = null
): Int {
    // Returns -1, meaning no animation started, while a legacy view Animation is running; every
    // other no-op path also returns -1.
    if (animation?.run { hasStarted() && !hasEnded() } == true) return -1

    val translation = if (direction.isVertical) translationY else translationX
    // With no explicit request the call toggles: zero translation means the view is shown, so it
    // hides.
    val needToHide = isHiding ?: (translation == 0f)

    if (needToHide && (visibility == View.GONE || translation != 0f)) return -1
    // A view that is visible but still offset is snapped back to zero translation without
    // animating.
    if (!needToHide && (visibility == View.VISIBLE || translation == 0f)) {
        if (translation != 0f) {
            if (direction.isVertical) translationY = 0f else translationX = 0f
        }
        return -1
    }

    return animateSlide(direction, needToHide)
}

fun View.animateSlide(direction: Side, shouldHide: Boolean): Int {
    val screenWidth: Int = Resources.getSystem().displayMetrics.widthPixels
    val screenHeight: Int = Resources.getSystem().displayMetrics.heightPixels
    val offset: Float = when(direction) {
        // Example: y = 100 and measuredHeight = 50 give an offset of -150, moving the view up by
        // its own top plus its height.
        Side.TOP -> -(y + measuredHeight).toInt()
        Side.BOTTOM -> (screenHeight - y).toInt()
        Side.LEFT -> -measuredWidth
        Side.RIGHT -> (screenWidth - x).toInt()
    }.toFloat()
    animate().run {
        if (direction.isHorizontal) {
            translationX(if (shouldHide) offset else 0f)
        } else {
            translationY(if (shouldHide) offset else 0f)
        }
        setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator?) {
                if (!shouldHide) visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator?) {
                if (shouldHide) visibility = View.GONE
                // animate() reuses one animator per view, so the listener is cleared to keep later
                // animations from firing it.
                animate().setListener(null)
            }
        })
    }.start()
    return if (shouldHide) View.GONE else View.VISIBLE
}

/**
 * Animate fade in appearance of the view.
 */
inline fun View.fadeIn(
    duration: Long = 300L,
    interpolator: TimeInterpolator = LinearInterpolator()
): ViewPropertyAnimator =
    animate()
        .apply {
            // At alpha 1 nothing starts, and the animator is returned unchanged.
            if (alpha < 1.0f) {
                alpha(1.0f)
                setInterpolator(interpolator)
                setDuration(duration)
                start()
            }
        }

/**
 * Animate fade out disappearance of the view.
 */
inline fun View.fadeOut(
    duration: Long,
    interpolator: TimeInterpolator
): ViewPropertyAnimator =
    animate()
        .apply {
            if (alpha > 0.0f) {
                alpha(0.0f)
                setInterpolator(interpolator)
                setDuration(duration)
                start()
            }
        }
