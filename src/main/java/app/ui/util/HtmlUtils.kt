/*
 * Rewrites a few HTML tags and entities as simpler strings, and swaps the URLSpans in styled text
 * for UrlClickSpans.
 */
package app.ui.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.URLSpan

object HtmlUtils {

    /**
     * Replaces some HTML tags and entities with simpler equivalents.
     */
    fun normalizeHtml(string: String): String =
        string.replace("<strong>", "<b>")
            .replace("</strong>", "</b>")
            .replace("&ndash;", "-")
            .replace("&nbsp;", " ")

    /**
     * Replace existing [URLSpan]s in [charSequence] to [UrlClickSpan]s.
     */
    fun replaceUrlSpans(charSequence: CharSequence): Spannable {
        // The text is copied into a builder, so the caller's charSequence keeps its URLSpans.
        val spannable: Spannable = SpannableStringBuilder(charSequence)
        val spans: Array<out URLSpan> =
            spannable.getSpans(0, spannable.length, URLSpan::class.java)
        spans.forEach {
            // Start and end are read before removal because a removed span reports -1 for both.
            val start: Int = spannable.getSpanStart(it)
            val end: Int = spannable.getSpanEnd(it)
            spannable.removeSpan(it)
            val span = UrlClickSpan(it.url)
            spannable.setSpan(span, start, end, 0)
        }
        return spannable
    }
}
