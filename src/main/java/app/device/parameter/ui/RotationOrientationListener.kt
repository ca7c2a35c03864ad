/*
 * Turns raw orientation-sensor degrees into one of four snapped UI angles and reports only changes
 * through the listener. The listener runs before current is updated, so inside it current still
 * holds the previous angle, which suits angleFrom. buildAnimators separately walks a view tree and
 * returns unstarted animators that rotate selected controls between two angles. It also resizes
 * the camera TextureView and the timing frame to swap their aspect ratio. As with any
 * OrientationEventListener, no callbacks arrive until enable() is called.
 */
package app.device.parameter.ui

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.view.OrientationEventListener
import android.view.TextureView
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.log.Logger
import app.ui.util.HeightProperty
import app.ui.util.WidthProperty
import app.ui.util.getDisplayWidth
import app.ui.util.mapAllChildren
import by.pellarex.streamvision.widget.IrStatusRadioGroup
import by.pellarex.streamvision.widget.SeekbarRangeTextView
import com.warkiz.widget.IndicatorSeekBar
import com.yukon.streamvision2.R

class RotationOrientationListener(
    private val activity: Activity,
    private val listener: (angle: Float) -> Unit
) : OrientationEventListener(activity, 3) {

    /**
     * Last snapped angle reported; it starts at 0f, so a first reading in the portrait range
     * produces no callback.
     */
    var current = 0f

    /**
     * Recursively collects animators for every matching descendant of root into one flat list.
     * Each one gets the medium animation duration and an accelerate-decelerate interpolator, and
     * none are started here.
     */
    fun buildAnimators(root: ViewGroup, angleFrom: Float, angleTo: Float): List<ObjectAnimator> {
        val animators = mutableListOf<ObjectAnimator>()

        root.mapAllChildren { child ->
            when {
                child is CheckBox ||
                        child is CardView ||
                        child is AppCompatImageView -> listOf(
                    ObjectAnimator.ofFloat(child, "rotation", angleFrom, angleTo)
                )
                // Radio buttons rotate only if they draw a button or sit directly in a
                // RecyclerView; other radio buttons stay unrotated.
                child is RadioButton && (child.buttonDrawable != null || child.parent is RecyclerView) -> listOf(
                    ObjectAnimator.ofFloat(child, "rotation", angleFrom, angleTo)
                )
                // Angles divisible by 180 (0 or 180) give a wide box: with screenWidth 1080 the
                // target is 1080 wide by 810 high (1080/4*3). At 90 or -90 it becomes 1440 wide
                // (1080/3*4) by 1080 high, with integer division truncating before the multiply.
                child is TextureView -> {
                    val screenWidth = activity.getDisplayWidth()

                    listOf(
                        ObjectAnimator.ofPropertyValuesHolder(
                            child,
                            PropertyValuesHolder.ofFloat("rotation", angleFrom, angleTo),
                            PropertyValuesHolder.ofInt(
                                HeightProperty(),
                                child.measuredHeight,
                                if (angleTo % 180f == 0f) screenWidth / 4 * 3 else screenWidth
                            ),
                            PropertyValuesHolder.ofInt(
                                WidthProperty(),
                                child.measuredWidth,
                                if (angleTo % 180f == 0f) screenWidth else screenWidth / 3 * 4
                            )
                        )
                    )
                }
                // Only the group's direct children rotate, not the group itself.
                child is IrStatusRadioGroup -> child.children.map { ObjectAnimator.ofFloat(it, "rotation", angleFrom, angleTo) }.toList()
                child is IndicatorSeekBar -> {
                    // Without an indicator view the seek bar contributes nothing.
                    val dragThumb = child.indicator?.topContentView ?: return@mapAllChildren null

                    listOf(ObjectAnimator.ofFloat(dragThumb, "rotation", angleFrom, angleTo))
                }
                child is SeekbarRangeTextView -> {
                    listOf(ObjectAnimator.ofFloat(child, "rotation", angleFrom, angleTo))
                }
                child is ViewGroup -> {
                    // The timing frame gets the same resize as the TextureView, and its children
                    // are not visited.
                    if (child.id == R.id.timing_frame) {
                        val screenWidth = activity.getDisplayWidth()
                        listOf(
                            ObjectAnimator.ofPropertyValuesHolder(
                                child,
                                PropertyValuesHolder.ofFloat("rotation", angleFrom, angleTo),
                                PropertyValuesHolder.ofInt(
                                    HeightProperty(),
                                    child.measuredHeight,
                                    if (angleTo % 180f == 0f) screenWidth / 4 * 3 else screenWidth
                                ),
                                PropertyValuesHolder.ofInt(
                                    WidthProperty(),
                                    child.measuredWidth,
                                    if (angleTo % 180f == 0f) screenWidth else screenWidth / 3 * 4
                                )
                            )
                        )
                    } else {
                        // Any other container is searched recursively; the returned animators are
                        // already configured and get configured again below.
                        buildAnimators(child, angleFrom, angleTo)
                    }
                }
                else -> null
            }

        }.map { objectAnimators ->
            objectAnimators.forEach { animator ->
                animator.duration = activity.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
                animator.interpolator = AccelerateDecelerateInterpolator()
            }

            animators.addAll(objectAnimators)
        }

        return animators
    }

    override fun onOrientationChanged(orientation: Int) {
        // Example: 30 or 340 snap to 0, 100 to -90, 200 to 180 and 270 to 90. ORIENTATION_UNKNOWN
        // (-1, device lying flat) hits else and is ignored.
        val newAngle = when (orientation) {
            in 0..45,
            in 316..359 -> 0f
            in 46..135 -> -90f
            in 136..225 -> 180f
            in 226..315 -> 90f
            else -> return
        }

        // Firing only on a change avoids repeated callbacks while the device wobbles within one
        // sector.
        if (current != newAngle) {
            Logger.log("Orientation", "angle=${newAngle}")
            listener(newAngle)
            current = newAngle
        }
    }
}
