/*
 * A settings row that inflates a fixed layout holding an optional icon, a title, an optional
 * subtitle and an arrow, set first from XML attributes and later from code. The init block
 * inflates before reading attributes, since each property setter writes straight into the inflated
 * child views. Size attributes fall back to dimen resources and are applied once by applyDimens
 * after all are read. Child views are looked up by id on every access and may be null, in which
 * case the setters only store the value.
 */
package by.pellarex.streamvision.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.appcompat.widget.AppCompatImageView
import app.ui.bind.loadAvatar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.yukon.streamvision2.R

class SettingsFieldWidget @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {

    var title = ""
        set(value) {
            field = value
            titleView?.text = value
        }

    /**
     * A null value keeps the old text in the view and hides it; a non-null value sets the text
     * and shows it.
     */
    var subtitle: String? = null
        set(value) {
            field = value
            subtitleView?.apply {
                value?.let { text = it }
                isVisible = value != null
            }
        }

    var arrowVisible = true
        set(value) {
            field = value
            arrowView?.let { it.isVisible = value }
        }

    var arrowRotation = 0f
        set(value) {
            field = value
            arrowView?.rotation = value
        }

    private val iconSize: Int
    private val iconLeftMargin: Int
    private val titleLeftMargin: Int
    private val titleTextSize: Int
    private val subtitleTextSize: Int

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_settings_field, this, true)
        with(context.obtainStyledAttributes(attrs, R.styleable.SettingsFieldWidget)) {
            title = getString(R.styleable.SettingsFieldWidget_settings_field_title) ?: ""

            // When the attribute is absent the subtitle view is hidden and the field stays null.
            getString(R.styleable.SettingsFieldWidget_settings_field_subtitle).also {
                if (it == null) subtitleView?.let { view -> view.isVisible = false }

                subtitle = it
            }

            // With no icon attribute the icon view is hidden; otherwise the drawable is shown.
            getDrawable(R.styleable.SettingsFieldWidget_settings_field_icon_profile).also {
                if (it != null) setIconDrawable(it)
                else iconView?.let { view -> view.isVisible = false }
            }

            // The arrow is visible unless the attribute sets it to false.
            arrowVisible = getBoolean(R.styleable.SettingsFieldWidget_settings_field_arrow_visible, true)

            iconSize = getDimensionPixelSize(R.styleable.SettingsFieldWidget_settings_field_icon_size,
                    dimenPixelSize(context, R.dimen.settings_field_icon_side_size))

            iconLeftMargin = getDimensionPixelSize(R.styleable.SettingsFieldWidget_settings_field_icon_left_margin,
                    dimenPixelSize(context, R.dimen.settings_field_icon_left_margin))

            titleLeftMargin = getDimensionPixelSize(R.styleable.SettingsFieldWidget_settings_field_title_left_margin,
                    dimenPixelSize(context, R.dimen.settings_field_title_left_margin))

            // Degrees, as View.rotation takes them; 0 leaves the arrow unrotated.
            arrowRotation = getFloat(R.styleable.SettingsFieldWidget_settings_field_arrow_rotation, 0f)

            titleTextSize = getDimensionPixelSize(R.styleable.SettingsFieldWidget_settings_field_title_textSize,
                    dimenPixelSize(context, R.dimen.setting_title_text_size))

            subtitleTextSize = getDimensionPixelSize(R.styleable.SettingsFieldWidget_settings_field_subtitle_textSize,
                    dimenPixelSize(context, R.dimen.setting_subtitle_text_size))

            // Recycle only after the last read from the typed array.
            recycle()
        }
        // Must run after the size fields are assigned above, since it reads them.
        applyDimens()
    }

    fun dimenPixelSize(context: Context, @DimenRes dimenId: Int) = context.resources.getDimensionPixelSize(dimenId)


    /**
     * The casts assume textBlock and iconView sit inside a LinearLayout in the inflated layout;
     * any other parent makes the cast throw.
     */
    fun applyDimens() {
        textBlock?.let {
            it.layoutParams = (it.layoutParams as LinearLayout.LayoutParams).apply {
                marginStart = titleLeftMargin
            }
        }

        iconView?.let {
            it.layoutParams = (it.layoutParams as LinearLayout.LayoutParams).apply {
                width = iconSize
                height = iconSize
                minimumHeight = iconSize
                minimumWidth = iconSize
                marginStart = iconLeftMargin
            }
        }

        // Sizes are already pixels from getDimensionPixelSize, so a 16sp dimen at scale 2 arrives
        // as 32 and is set as 32 px, not scaled again.
        titleView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize.toFloat())
        subtitleView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleTextSize.toFloat())
    }

    fun setIconDrawable(drawable: Drawable) {
        iconView?.apply {
            visibility = VISIBLE
            setImageDrawable(drawable)
        }
    }

    /**
     * Makes the icon visible and reapplies the sizes, then hands the filename and the default
     * profile drawable to loadAvatar.
     */
    fun setIconImage(filename: String?) {
        iconView?.apply {
            visibility = VISIBLE
            applyDimens()
            loadAvatar(
                    filename,
                    ContextCompat.getDrawable(this@SettingsFieldWidget.context, R.drawable.ic_settings_profile_default)
            )
        }
    }

    /**
     * Each getter calls findViewById on every access; nothing is cached.
     */
    private val arrowView: AppCompatImageView? get() = findViewById<AppCompatImageView>(R.id.arrow)

    private val iconView: AppCompatImageView? get() = findViewById<AppCompatImageView>(R.id.iconView)

    private val subtitleView: TextView? get() = findViewById<TextView>(R.id.subtitleView)

    private val textBlock: LinearLayout? get() = findViewById<LinearLayout>(R.id.textBlock)

    private val titleView: TextView? get() = findViewById<TextView>(R.id.titleView)
}
