// Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout, not served by the registry): only the members this app calls.
package com.chauthai.swipereveallayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import kotlin.math.abs

/**
 * A layout whose second child (the main view) slides sideways on a horizontal drag to reveal its
 * first child (the secondary view) behind it; further children are laid out as in a FrameLayout.
 * With the drag edge on the right (the default) the main view slides left and the secondary view
 * sits at the right edge; with the edge on the left, the other way round. A release past half of
 * the secondary view's width, or a fling, opens it; otherwise it closes. The drag can be locked;
 * the listener hears opening, closing and each slide.
 */
open class SwipeRevealLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Told when the layout comes to rest open or closed, and of each slide (0 closed .. 1 open). */
    interface SwipeListener {
        fun onClosed(view: SwipeRevealLayout)

        fun onOpened(view: SwipeRevealLayout)

        fun onSlide(view: SwipeRevealLayout, slideOffset: Float)
    }

    /** A [SwipeListener] that does nothing; override what is needed. */
    open class SimpleSwipeListener : SwipeListener {
        override fun onClosed(view: SwipeRevealLayout) {}

        override fun onOpened(view: SwipeRevealLayout) {}

        override fun onSlide(view: SwipeRevealLayout, slideOffset: Float) {}
    }

    /** [DRAG_EDGE_RIGHT] or [DRAG_EDGE_LEFT]: the side where the secondary view shows. */
    var dragEdge: Int = DRAG_EDGE_RIGHT

    private var swipeListener: SwipeListener? = null

    /** The helper's own listener (true: opened, false: closed); the app's listener stays free. */
    internal var stateListener: ((Boolean) -> Unit)? = null

    private var dragLocked = false

    /** How far the main view is moved from where it is laid out, in pixels. */
    private var mainOffset = 0

    /** Where the main view is laid out when closed. */
    private var closedLeft = 0

    /** The last state reported: true open, false closed. */
    private var opened = false

    /** An open or close asked for before the first layout; applied once sizes are known. */
    private var pendingOpen: Boolean? = null

    private val mainView: View? get() = if (childCount >= 2) getChildAt(1) else null

    private val secondaryView: View? get() = if (childCount >= 2) getChildAt(0) else null

    private val revealWidth: Int get() = secondaryView?.width ?: 0

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, 1.0f, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean =
            !dragLocked && child === mainView && revealWidth > 0

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            // The list around this row must not take the gesture over while the row slides.
            parent?.requestDisallowInterceptTouchEvent(true)
        }

        override fun getViewHorizontalDragRange(child: View): Int = revealWidth

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int =
            if (dragEdge == DRAG_EDGE_RIGHT) left.coerceIn(closedLeft - revealWidth, closedLeft)
            else left.coerceIn(closedLeft, closedLeft + revealWidth)

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int = child.top

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            mainOffset = left - closedLeft
            val width = revealWidth
            swipeListener?.onSlide(this@SwipeRevealLayout, if (width == 0) 0f else abs(mainOffset).toFloat() / width)
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val towardOpen = if (dragEdge == DRAG_EDGE_RIGHT) -xvel else xvel
            val open = when {
                towardOpen > minFlingVelocity -> true
                towardOpen < -minFlingVelocity -> false
                else -> abs(mainOffset) > revealWidth / 2
            }
            dragHelper.settleCapturedViewAt(if (open) openLeft() else closedLeft, releasedChild.top)
            ViewCompat.postInvalidateOnAnimation(this@SwipeRevealLayout)
        }

        override fun onViewDragStateChanged(state: Int) {
            if (state == ViewDragHelper.STATE_IDLE) reportState()
        }
    })

    private val minFlingVelocity = 300 * resources.displayMetrics.density

    fun setSwipeListener(listener: SwipeListener?) {
        swipeListener = listener
    }

    /** Slides the main view away so the secondary view shows. */
    fun open(animation: Boolean) {
        moveTo(true, animation)
    }

    /** Slides the main view back over the secondary view. */
    fun close(animation: Boolean) {
        moveTo(false, animation)
    }

    val isOpened: Boolean get() = opened

    val isClosed: Boolean get() = !opened

    /** While locked the layout ignores drags; open and close still work. */
    fun lockDrag(lock: Boolean) {
        dragLocked = lock
    }

    val isDragLocked: Boolean get() = dragLocked

    private fun openLeft() = if (dragEdge == DRAG_EDGE_RIGHT) closedLeft - revealWidth else closedLeft + revealWidth

    private fun moveTo(open: Boolean, animation: Boolean) {
        val main = mainView
        if (main == null || !isLaidOut) {
            pendingOpen = open
            return
        }
        val target = if (open) openLeft() else closedLeft
        if (animation) {
            if (dragHelper.smoothSlideViewTo(main, target, main.top)) {
                ViewCompat.postInvalidateOnAnimation(this)
            } else {
                reportState()
            }
        } else {
            dragHelper.abort()
            main.offsetLeftAndRight(target - main.left)
            mainOffset = target - closedLeft
            reportState()
        }
    }

    private fun reportState() {
        val width = revealWidth
        val nowOpen = width > 0 && abs(mainOffset) >= width
        val nowClosed = mainOffset == 0
        if (nowOpen && !opened) {
            opened = true
            stateListener?.invoke(true)
            swipeListener?.onOpened(this)
        } else if (nowClosed && opened) {
            opened = false
            stateListener?.invoke(false)
            swipeListener?.onClosed(this)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val main = mainView ?: return
        val secondary = secondaryView ?: return
        // The secondary view sits against the drag edge, behind the main view.
        val secondaryWidth = secondary.measuredWidth
        if (dragEdge == DRAG_EDGE_RIGHT) {
            val end = width - paddingRight
            secondary.layout(end - secondaryWidth, secondary.top, end, secondary.bottom)
        } else {
            secondary.layout(paddingLeft, secondary.top, paddingLeft + secondaryWidth, secondary.bottom)
        }
        closedLeft = main.left
        // A new layout keeps the main view where it was slid to.
        val pending = pendingOpen
        if (pending != null) {
            pendingOpen = null
            mainOffset = if (pending) openLeft() - closedLeft else 0
        } else if (opened) {
            mainOffset = openLeft() - closedLeft
        }
        main.offsetLeftAndRight(mainOffset)
        reportState()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (dragLocked) return super.onInterceptTouchEvent(ev)
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (dragLocked) return super.onTouchEvent(event)
        dragHelper.processTouchEvent(event)
        return true
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    companion object {
        const val DRAG_EDGE_LEFT = 1
        const val DRAG_EDGE_RIGHT = 2
    }
}
