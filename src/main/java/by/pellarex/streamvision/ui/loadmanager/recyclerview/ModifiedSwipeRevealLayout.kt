/*
 * Reports when a user starts and stops holding a swipe-reveal row to an optional
 * LoadStateListener, without changing the parent class's touch handling. ACTION_DOWN is seen only
 * in onInterceptTouchEvent and calls onLoadStarted. UP or CANCEL calls onLoadStopped from both
 * touch paths through reportRelease.
 */
package by.pellarex.streamvision.ui.loadmanager.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import app.load.listener.LoadStateListener
import app.log.Logger

import com.chauthai.swipereveallayout.SwipeRevealLayout

class ModifiedSwipeRevealLayout(
        context: Context?,
        attrs: AttributeSet?
) : SwipeRevealLayout(context, attrs) {
    private val logTag = "SwipeRevealLayout"

    var onHoldingListener: LoadStateListener? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The parent runs first and its result is returned unchanged, so swiping and intercepting
        // behave exactly as in SwipeRevealLayout.
        val res = super.onInterceptTouchEvent(ev)

        if (ev.action == MotionEvent.ACTION_DOWN) {
            Logger.tag(logTag)
            Logger.log("Started to hold a viewholder.")
            onHoldingListener?.onLoadStarted()
        }

        reportRelease(ev)
        return res
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val res = super.onTouchEvent(ev)
        reportRelease(ev)
        return res
    }

    private fun reportRelease(ev: MotionEvent) {
        // CANCEL is included because Android sends it when a parent takes over the gesture, and
        // that also ends the hold.
        if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL){
            Logger.tag(logTag)
            Logger.log("Viewholder released.")
            onHoldingListener?.onLoadStopped()
        }
    }
}
