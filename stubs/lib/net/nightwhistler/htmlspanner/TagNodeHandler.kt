// Stand-in for HtmlSpanner (net.nightwhistler.htmlspanner, not served by the registry): only the members this app calls.
package net.nightwhistler.htmlspanner

import android.text.SpannableStringBuilder
import org.htmlcleaner.TagNode

/**
 * Styles the text of one HTML element once HtmlSpanner has put it into the builder.
 */
abstract class TagNodeHandler {
    /** The element's text is builder[start, end). */
    abstract fun handleTagNode(node: TagNode, builder: SpannableStringBuilder, start: Int, end: Int)
}
