/*
 * An image view that keeps a checked flag and shows it as state_checked in its drawable state, so
 * state-list drawables and tints follow it. setChecked and toggle change the flag, then trigger a
 * drawable-state refresh.
 */
package d.a.j.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView

class CheckableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), Checkable {

    private var checked = false

    override fun isChecked() =
        checked

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved for state_checked
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            mergeDrawableStates(drawableState, intArrayOf(android.R.attr.state_checked))
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        // Returning on an unchanged value skips a needless drawable-state refresh.
        if (checked == this.checked) {
            return
        }

        this.checked = checked
        refreshDrawableState()
    }

    override fun toggle() {
        isChecked = !isChecked
    }
}
