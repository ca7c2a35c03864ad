/*
 * Lets subclasses queue work against a data-binding layout before it is inflated. Work given to
 * doWhenBound waits in order until inflateBinding inflates getLayoutId(), binds the view and adds
 * it, then drains the queue; work given later runs at once.
 */
package app.gallery.item

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BindingFrameLayout<B : ViewDataBinding, T>(context: Context) :
    FrameLayout(context, null, 0, 0) {
    lateinit var binding: B
    private var attached = false
    private val pendingBlocks = mutableListOf<((B) -> Unit)>()

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    abstract fun getLayoutId(): Int

    fun runPendingBlocks() {
        pendingBlocks.forEach {
            it(binding)
        }
        pendingBlocks.clear()
    }

    // Runs the block right away once inflated, otherwise queues it until inflateBinding().
    fun doWhenBound(block: (B) -> Unit) {
        if (attached) {
            block(binding)
        } else {
            pendingBlocks.add(block)
        }
    }

    fun inflateBinding() {
        val view = LayoutInflater.from(context).inflate(getLayoutId(), this, false)
        // Set before the queue is drained, so doWhenBound calls made from inside a pending block
        // run directly instead of appending to the list being iterated.
        attached = true
        binding = DataBindingUtil.bind(view)!!
        addView(view.rootView)
        runPendingBlocks()
    }
}
