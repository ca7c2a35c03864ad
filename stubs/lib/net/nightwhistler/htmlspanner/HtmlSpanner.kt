// Stand-in for HtmlSpanner (net.nightwhistler.htmlspanner, not served by the registry): only the members this app calls.
package net.nightwhistler.htmlspanner

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import org.htmlcleaner.ContentNode
import org.htmlcleaner.HtmlCleaner
import org.htmlcleaner.TagNode

/**
 * Turns HTML into styled text: the document is parsed (htmlcleaner), its text appended in order,
 * and each element's text styled by the handler registered for its tag. Built in: b/strong,
 * i/em, u, s/strike/del, a (link), h1-h6, and line breaks for br, p, div, li and headings;
 * registerHandler replaces or adds one, unregisterHandler drops one (the element's text stays).
 * Elements without text (img, ...) add nothing. With stripExtraWhiteSpace runs of white space
 * become one space.
 */
class HtmlSpanner {

    private val handlers = HashMap<String, TagNodeHandler>()
    private var stripExtraWhiteSpace = true

    init {
        val bold = style { StyleSpan(Typeface.BOLD) }
        val italic = style { StyleSpan(Typeface.ITALIC) }
        listOf("b", "strong").forEach { handlers[it] = bold }
        listOf("i", "em").forEach { handlers[it] = italic }
        handlers["u"] = style { UnderlineSpan() }
        listOf("s", "strike", "del").forEach { handlers[it] = style { StrikethroughSpan() } }
        handlers["a"] = object : TagNodeHandler() {
            override fun handleTagNode(node: TagNode, builder: SpannableStringBuilder, start: Int, end: Int) {
                node.getAttributeByName("href")?.let { builder.setSpan(URLSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            }
        }
        val sizes = floatArrayOf(1.5f, 1.4f, 1.3f, 1.2f, 1.1f, 1f)
        sizes.forEachIndexed { index, size ->
            handlers["h${index + 1}"] = object : TagNodeHandler() {
                override fun handleTagNode(node: TagNode, builder: SpannableStringBuilder, start: Int, end: Int) {
                    builder.setSpan(RelativeSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }

    private fun style(span: () -> Any) = object : TagNodeHandler() {
        override fun handleTagNode(node: TagNode, builder: SpannableStringBuilder, start: Int, end: Int) {
            builder.setSpan(span(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun setStripExtraWhiteSpace(stripExtraWhiteSpace: Boolean) {
        this.stripExtraWhiteSpace = stripExtraWhiteSpace
    }

    fun registerHandler(tagName: String, handler: TagNodeHandler) {
        handlers[tagName] = handler
    }

    fun unregisterHandler(tagName: String) {
        handlers.remove(tagName)
    }

    fun fromHtml(html: String): Spannable {
        val builder = SpannableStringBuilder()
        walk(HtmlCleaner().clean(html), builder)
        return builder
    }

    private fun walk(node: TagNode, builder: SpannableStringBuilder) {
        val name = node.name?.lowercase()
        if (name == "br") {
            builder.append('\n')
            return
        }
        if (name in BLOCKS) newLine(builder)
        val start = builder.length
        for (child in node.allChildren) {
            when (child) {
                is ContentNode -> appendText(child.content, builder)
                is TagNode -> walk(child, builder)
            }
        }
        handlers[name]?.handleTagNode(node, builder, start, builder.length)
        if (name in BLOCKS) newLine(builder)
    }

    private fun appendText(raw: String, builder: SpannableStringBuilder) {
        val text = decode(raw)
        if (!stripExtraWhiteSpace) {
            builder.append(text)
            return
        }
        val collapsed = text.replace(WHITE_SPACE, " ")
        val atLineStart = builder.isEmpty() || builder[builder.length - 1] == '\n' || builder[builder.length - 1] == ' '
        builder.append(if (atLineStart) collapsed.trimStart() else collapsed)
    }

    private fun newLine(builder: SpannableStringBuilder) {
        while (builder.isNotEmpty() && builder[builder.length - 1] == ' ') builder.delete(builder.length - 1, builder.length)
        if (builder.isNotEmpty() && builder[builder.length - 1] != '\n') builder.append('\n')
    }

    /** The text as htmlcleaner leaves it has its entities still in; &amp; goes last. */
    private fun decode(text: String): String =
        text.replace(NUMERIC_ENTITY) { m ->
            val code = m.groupValues[1]
            val value = if (code.startsWith("x") || code.startsWith("X")) code.substring(1).toIntOrNull(16) else code.toIntOrNull()
            value?.let { String(Character.toChars(it)) } ?: m.value
        }.replace("&nbsp;", "\u00A0").replace("&lt;", "<").replace("&gt;", ">")
            .replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&")

    private companion object {
        val BLOCKS = setOf("p", "div", "li", "ul", "ol", "h1", "h2", "h3", "h4", "h5", "h6", "blockquote")
        val WHITE_SPACE = Regex("\\s+")
        val NUMERIC_ENTITY = Regex("&#([0-9]+|[xX][0-9a-fA-F]+);")
    }
}
