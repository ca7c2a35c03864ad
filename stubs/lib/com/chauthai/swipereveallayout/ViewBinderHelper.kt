// Stand-in for SwipeRevealLayout's ViewBinderHelper (com.chauthai.swipereveallayout, not served by the registry): only the members this app calls.
package com.chauthai.swipereveallayout

/**
 * Keeps the open or closed state of the [SwipeRevealLayout]s of a list by item id, so a recycled
 * row shows the state of the item bound to it; with [setOpenOnlyOne] opening one row closes the
 * others.
 */
class ViewBinderHelper {

    private val layouts = HashMap<String, SwipeRevealLayout>()

    private val openIds = HashSet<String>()

    private var openOnlyOne = false

    fun setOpenOnlyOne(openOnlyOne: Boolean) {
        this.openOnlyOne = openOnlyOne
    }

    /** Binds [swipeLayout] to the item [id] and shows that item's state without animation. */
    fun bind(swipeLayout: SwipeRevealLayout, id: String) {
        // A recycled layout no longer shows the item it showed before.
        layouts.entries.removeAll { it.value === swipeLayout && it.key != id }
        layouts[id] = swipeLayout
        swipeLayout.stateListener = null
        if (id in openIds) swipeLayout.open(false) else swipeLayout.close(false)
        swipeLayout.stateListener = { opened ->
            if (opened) {
                openIds.add(id)
                if (openOnlyOne) closeOthers(id)
            } else {
                openIds.remove(id)
            }
        }
    }

    /** Closes the row of item [id], animated when it is on screen. */
    fun closeLayout(id: String) {
        openIds.remove(id)
        layouts[id]?.close(true)
    }

    private fun closeOthers(id: String) {
        openIds.removeAll { it != id }
        layouts.filterKeys { it != id }.values.forEach { it.close(true) }
    }
}
