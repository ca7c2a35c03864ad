/*
 * Locks an activity's screen orientation while an observed lifecycle is started and releases the
 * lock on stop. attach stores the forceRotate choice and registers the observer. ON_START fixes
 * the orientation to sensor portrait or sensor landscape. ON_STOP clears the not-touchable window
 * flag and restores full-user orientation. With a null activity, both events do nothing.
 */
package by.pellarex.streamvision.utils

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class LockRotationHelper(private val activity: FragmentActivity?) : LifecycleObserver {
    private var forceRotate: Boolean = true

    /**
     * forceRotate is read at each ON_START, so it must be set before the owner starts; a later
     * attach call overwrites it.
     */
    fun attach(lifecycleOwner: LifecycleOwner, forceRotate: Boolean = true) {
        this.forceRotate = forceRotate
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        activity?.let {
            applyOrientationLock(it, true)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        activity?.let {
            applyOrientationLock(it, false)
        }
    }

    private fun applyOrientationLock(target: FragmentActivity, lockRotation: Boolean) {
        if (lockRotation) {
            val orientation = target.resources.configuration.orientation
            // Landscape is kept only when rotation isn't forced and the screen is already landscape
            target.requestedOrientation =
                (if (!forceRotate && orientation == Configuration.ORIENTATION_LANDSCAPE)
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                else
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
        } else {
            target.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            target.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER
        }
    }
}
