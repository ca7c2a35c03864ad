/*
 * Keeps a TabLayout and a ViewPager2 in step both ways: selecting a tab moves the pager to that
 * tab's position, and a page change selects the tab at the same index. Reselecting or unselecting
 * a tab does nothing.
 */
@file:JvmName("TabViewPagerKt")

package app.ui.bind

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

internal fun TabLayout.attachViewPager2(viewPager2: ViewPager2) {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) = Unit
        override fun onTabUnselected(tab: TabLayout.Tab) = Unit

        override fun onTabSelected(tab: TabLayout.Tab) {
            viewPager2.currentItem = tab.position
        }
    })

    viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            selectTab(getTabAt(position))
        }
    })
}
