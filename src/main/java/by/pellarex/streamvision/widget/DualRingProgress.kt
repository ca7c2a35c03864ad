package by.pellarex.streamvision.widget

import android.content.Context
import android.graphics.drawable.AnimatedVectorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import com.yukon.streamvision2.R

class DualRingProgress @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * The layout is inflated into this view only on the first access to progressView, so nothing
     * is added until show or hide runs.
     */
    private val progressViewLazy = lazy {
        LayoutInflater.from(context).inflate(R.layout.layout_loading, this, true)
        // The inflated ring is the last child; layouts may give this view the same id.
        getChildAt(childCount - 1).findViewById<AppCompatImageView>(R.id.progressView)
    }

    private val progressView: AppCompatImageView by progressViewLazy

    fun hide() {
        setLoading(progressView, false)
    }

    /**
     * Visibility always changes; the animation starts or stops only when the view's background is
     * an AnimatedVectorDrawable.
     */
    fun setLoading(view: ImageView, isLoading: Boolean) {
        view.visibility = if (isLoading) View.VISIBLE else View.GONE
        (view.parent as? FrameLayout)?.let { it.isVisible = isLoading }
        val drawable = view.background
        if (isLoading) {
            (drawable as? AnimatedVectorDrawable)?.start()
        } else {
            (drawable as? AnimatedVectorDrawable)?.stop()
        }
    }

    fun show() {
        setLoading(progressView, true)
    }
}
