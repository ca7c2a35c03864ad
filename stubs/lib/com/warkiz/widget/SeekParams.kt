// Stand-in for IndicatorSeekBar (com.github.warkiz.widget:indicatorseekbar, not served by the registry): only the members this app calls.
package com.warkiz.widget

/**
 * One change of an IndicatorSeekBar: the bar, its new value and whether the user made it.
 */
class SeekParams internal constructor(
    @JvmField val seekBar: IndicatorSeekBar,
    @JvmField val progressFloat: Float,
    @JvmField val fromUser: Boolean
)
