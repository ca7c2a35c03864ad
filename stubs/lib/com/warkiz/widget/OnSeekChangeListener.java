// Stand-in for IndicatorSeekBar (com.github.warkiz.widget:indicatorseekbar, not served by the registry): only the members this app calls.
package com.warkiz.widget;

/**
 * Told of an IndicatorSeekBar's value while it changes, and when the user starts and stops
 * dragging its thumb.
 */
public interface OnSeekChangeListener {
    void onSeeking(SeekParams params);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
