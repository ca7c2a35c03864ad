/*
 * Navigates only when the current destination has an action with the given id, otherwise logs
 * under the SafeNavigate tag; each overload returns whether it navigated.
 */
package app.ui.util

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.log.Logger

fun NavController.safeNavigate(@IdRes resId: Int, args: Bundle? = null): Boolean {
    val foundAction = currentDestination?.getAction(resId)
    val isNavigated = foundAction?.let {
        navigate(resId, args)
        true
    } ?: {
        Logger.run {
            setTag("SafeNavigate")
            error("Attempt to navigate to non-existing destination")
        }
        false
    }()
    return isNavigated
}

fun NavController.safeNavigate(directions: NavDirections): Boolean {
    val foundAction = currentDestination?.getAction(directions.actionId)
    val isNavigated = foundAction?.let {
        navigate(directions)
        true
    } ?: {
        Logger.run {
            setTag("SafeNavigate")
            error("Attempt to navigate to non-existing destination")
        }
        false
    }()
    return isNavigated
}
