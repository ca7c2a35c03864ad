/*
 * Lets layout bindings turn swiping on or off on a DisablingViewPager.
 */
@file:JvmName("ViewPagerExtensionsKt")

package d.a.j.view

import by.pellarex.streamvision.widget.DisablingViewPager

fun DisablingViewPager.setIsSwipeEnabled(enabled: Boolean) {
    swipeEnabled = enabled
}
