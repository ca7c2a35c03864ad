package app.network.html

import android.text.Spannable
import android.text.SpannableStringBuilder
import net.nightwhistler.htmlspanner.TagNodeHandler
import org.htmlcleaner.TagNode

class ListTagHandler : TagNodeHandler() {

    /**
     * The newline makes the item start on its own line. "ul" gets a bullet, "ol" a number.
     */
    override fun handleTagNode(node: TagNode, builder: SpannableStringBuilder, start: Int, end: Int) {
        if (builder.isNotEmpty() && builder.last() != '\n') {
            builder.append("\n")
        }

        when (getTagName(node)) {
            "ul" -> builder.setSpan(ListBulletSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            "ol" -> builder.setSpan(ListBulletSpan(indexOfItem(node)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * A null anywhere in the chain gives -1, drawn as a bullet. A node not found gives 0.
     */
    fun indexOfItem(n: TagNode): Int {
        // Get siblings and see which number in the order this node holds.
        return n.parent?.allChildren?.filterIsInstance<TagNode>()?.indexOfFirst { it == n }?.plus(1) ?: -1
    }


    fun getTagName(n: TagNode): String? = n.parent?.name

}
