package app.ui.util

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AutoConnectBindingBase
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import com.yukon.streamvision2.R

@SuppressLint("SetTextI18n")
fun EditText.formatPhoneNumber(formattedValue: String, startSymbol: String): String {
    var value = formattedValue
    if(!formattedValue.startsWith(startSymbol)) {
        setText(startSymbol + value)
        value = this.text.toString()
    }
    return value
}

/**
 * Allows blocking recycler view scrolling easily without necessary to setup
 * all recycler view states.
 * @param freeze True to block scrolling and false to allow it
 */
fun RecyclerView.freezingScrolling(freeze: Boolean) {
    // Freezing applies at once, while unfreezing is deferred to the next message loop pass.
    if (freeze)
        suppressLayout(freeze)
    else
        // Allow scrolling on the next layout when all updates are processed
        post { suppressLayout(freeze) }
}

/**
 * @param onUrlClick Callback with url in clicked text.
 */
fun TextView.handleUrlClicks(onUrlClick: ((String) -> Unit)? = null, underline: Boolean = false ) {
    val strBuilder = SpannableStringBuilder.valueOf(text)
    val urls = strBuilder.getSpans(0, strBuilder.length, URLSpan::class.java)
    // Each URLSpan is swapped for a ClickableSpan over the same range, so taps go to onUrlClick
    // instead of the default link handling; with no callback the links become inert.
    for (span in urls) {
        strBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onUrlClick?.invoke(span.url)
            }
            // Underline link only if requested
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = underline
            }
        }, strBuilder.getSpanStart(span), strBuilder.getSpanEnd(span), Spanned.SPAN_INCLUSIVE_EXCLUSIVE )
        strBuilder.removeSpan(span)
    }
    text = strBuilder
    // ClickableSpan receives taps only with a link movement method set.
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * The links of the text call [onUrlClick] with their url, without underline.
 */
fun TextView.bindUrlClicks(onUrlClick: (String) -> Unit) = handleUrlClicks(onUrlClick)

/**
 * Calls [onChanged] while seeking; start and stop of tracking touch are ignored.
 */
fun IndicatorSeekBar.setOnRangeChangedListener(onChanged: (IndicatorSeekBar, Float, Boolean) -> Unit) {
    setOnSeekChangeListener(object: OnSeekChangeListener {
        override fun onSeeking(params: SeekParams?) {
            params?.run { onChanged(seekBar, progressFloat, fromUser) }
        }
        override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}
        override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {}
    })
}

fun View.showDeviceConnectPopup(onPopupShown: (AutoConnectBindingBase, PopupWindow) -> Unit): PopupWindow {
    // Orientation is captured at show time for comparison in the layout listener.
    val orientation = resources.configuration.orientation
    val binding = DataBindingUtil.inflate<AutoConnectBindingBase>(LayoutInflater.from(context),
        R.layout.layout_connect_pop_up, null, false)
    val view = binding.root
    val popupWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    popupWindow.isOutsideTouchable = true
    popupWindow.overlapAnchor = true
    /**
     * Dismisses the popup when the orientation changes
     */
    val globalLayout = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Any later layout under a different orientation dismisses the popup.
            if (orientation != resources.configuration.orientation)
                popupWindow.dismiss()
        }
    }
    // Measure content with unspecified size before showing
    popupWindow.contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    popupWindow.showAsDropDown(this, 0, 0, Gravity.TOP or Gravity.END)
    // The listener is removed on dismiss, so it never outlives the popup.
    popupWindow.contentView.viewTreeObserver.addOnGlobalLayoutListener(globalLayout)
    popupWindow.setOnDismissListener {
        popupWindow.contentView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayout)
    }
    // The callback gets the popup after it is shown, so it can bind data or dismiss it.
    onPopupShown(binding, popupWindow)

    return popupWindow
}
