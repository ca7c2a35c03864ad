/*
 * Wraps Material BottomSheetBehavior: finds a dialog's behavior, null without a
 * design_bottom_sheet view, and reads or sets its expanded, collapsed and hide flags.
 */
package app.ui.util

import android.app.Dialog
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yukon.streamvision2.R

fun <T : View> Dialog.getBottomSheetBehavior(): BottomSheetBehavior<T>? {
    findViewById<T>(R.id.design_bottom_sheet)?.let {
        return BottomSheetBehavior.from<T>(it)
    }
    return null
}

fun BottomSheetBehavior<*>.isExpanded(): Boolean {
    return state == BottomSheetBehavior.STATE_EXPANDED
}

fun BottomSheetBehavior<*>.collapse() {
    state = BottomSheetBehavior.STATE_COLLAPSED
}

fun BottomSheetBehavior<*>.expand() {
    state = BottomSheetBehavior.STATE_EXPANDED
}

/**
 * Hideable is set too, since skipping the collapsed state has no effect on a sheet that cannot
 * hide.
 */
fun BottomSheetBehavior<*>.skipCollapsed() {
    isHideable = true
    skipCollapsed = true
}
