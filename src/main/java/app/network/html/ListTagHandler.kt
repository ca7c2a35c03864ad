package app.network.html

import android.text.Spannable
import android.text.SpannableStringBuilder
import l.a.a.c_2
import o.b.n_2

class ListTagHandler : c_2() {

    /**
     * The newline makes the item start on its own line. "ul" gets a bullet, "ol" a number.
     */
    override fun e(node: n_2, builder: SpannableStringBuilder, start: Int, end: Int) {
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
    fun indexOfItem(n: n_2): Int {
        // Get siblings and see which number in the order this node holds.
        return n.k()?.i()?.filterIsInstance<n_2>()?.indexOfFirst { it == n }?.plus(1) ?: -1
    }


    fun getTagName(n: n_2): String? = n.k()?.a()

}
