/*
 * A ViewPager whose paging gestures can be switched off at runtime: when swipeEnabled is false,
 * both touch handlers return false, so touches are neither intercepted from children nor consumed
 * for paging.
 */
package by.pellarex.streamvision.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class DisablingViewPager @JvmOverloads constructor(context: Context, attrSet: AttributeSet?) :
    ViewPager(context, attrSet) {
    var swipeEnabled: Boolean = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (swipeEnabled) {
            super.onInterceptTouchEvent(ev)
        } else {
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (swipeEnabled) {
            super.onTouchEvent(ev)
        } else {
            false
        }
    }
}
