/*
 * A clickable layout that cycles a playback speed multiplier through 1, 2 and 4 on each tap, shows
 * it in a localized label and reports the new value to an optional listener. The layout is
 * inflated in init before setCurrentIndex runs, because the lazy text lookup finds its view among
 * the inflated children.
 */
package by.pellarex.streamvision.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.lokalise.sdk.LokaliseResources
import com.yukon.streamvision2.R

class PlaybackSpeedController @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
): RelativeLayout(context, attrs, defStyleAttr) {
    interface OnSpeedChangeListener {
        fun onSpeedChanged(value: Int)
    }

    private val speeds = listOf(1, 2, 4)

    private var currentIndex: Int = 0

    private val multiplierTextLazy = lazy {
        findViewById<TextView>(R.id.playbackSpeed)
    }

    private val multiplierText by multiplierTextLazy

    private val localizedResLazy = lazy {
        LokaliseResources(context)
    }

    private val localizedRes by localizedResLazy

    var playbackSpeedChangeListener: OnSpeedChangeListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_playback_speed, this, true)
        setCurrentIndex(0)
        setOnClickListener {
            // Wraps past the last entry: from index 2, speed 4, the next tap returns to index 0,
            // speed 1.
            setCurrentIndex(if (currentIndex + 1 == speeds.size) 0 else currentIndex + 1)
            playbackSpeedChangeListener?.onSpeedChanged(getSpeedMultiplier())
        }
    }

    private fun setCurrentIndex(value: Int) {
        currentIndex = value
        multiplierText.text = localizedRes.getString(
                R.string.gallery_media_playback_speed,
                speeds[value]
        )
    }

    /**
     * With silently true the label resets to speed 1 and the listener is not called.
     */
    fun reset(silently: Boolean) {
        setCurrentIndex(0)
        if (!silently) {
            playbackSpeedChangeListener?.onSpeedChanged(getSpeedMultiplier())
        }
    }

    fun getSpeedMultiplier() = speeds[currentIndex]

    fun getMaxSpeedMultiplier(): Int {
        return speeds.last()
    }
}
