package app.ui.util

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View
import app.log.Logger

/**
 * A link span that opens its url with a view intent, without underline; a url that no app can open
 * is logged instead of failing.
 */
class UrlClickSpan(url: String) : URLSpan(url) {

    override fun onClick(widget: View) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            widget.context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.e(e, "No app opens $url")
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
