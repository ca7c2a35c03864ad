package by.pellarex.streamvision.widget

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

/**
 * A carousel: items in one row (or column), the selected one snapped to the centre of the list.
 * While the list moves, the item transformer gets each item's distance from the centre, in item
 * sizes (0 in the centre, 1 one item away). When a scroll settles on a new item, the selection
 * listener is told.
 */
class GalleryLayoutManager(orientation: Int) :
    // LinearLayoutManager does not use the context it is given.
    LinearLayoutManager(null, orientation, false) {

    /**
     * Changes an item's look from its distance to the centre.
     */
    interface ItemTransformation {
        fun applyItemScale(layoutManager: GalleryLayoutManager, item: View, layoutOffset: Float)
    }

    fun interface OnItemSelectedListener {
        fun onItemSelected(recyclerView: RecyclerView, item: View, position: Int)
    }

    private val snapHelper = LinearSnapHelper()
    private var recyclerView: RecyclerView? = null
    private var itemTransformer: ItemTransformation? = null
    private var onItemSelectedListener: OnItemSelectedListener? = null

    /** The centred position; the first layout scrolls it to the centre. */
    private var selectedPosition = 0
    private var firstLayoutDone = false

    /**
     * Makes this the list's layout manager, snapping items to the centre, and starts on
     * selectedPosition. Selecting it this way does not call the listener.
     */
    fun attach(recyclerView: RecyclerView, selectedPosition: Int) {
        this.recyclerView = recyclerView
        this.selectedPosition = max(selectedPosition, 0)
        firstLayoutDone = false
        recyclerView.layoutManager = this
        // Padding of half the list lets the first and last items reach the centre.
        recyclerView.clipToPadding = false
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                transformItems()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val centre = snapHelper.findSnapView(this@GalleryLayoutManager) ?: return
                    val position = getPosition(centre)
                    if (position != RecyclerView.NO_POSITION && position != this@GalleryLayoutManager.selectedPosition) {
                        this@GalleryLayoutManager.selectedPosition = position
                        onItemSelectedListener?.onItemSelected(recyclerView, centre, position)
                    }
                }
            }
        })
    }

    fun setItemTransformer(transformer: ItemTransformation) {
        itemTransformer = transformer
        transformItems()
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener) {
        onItemSelectedListener = listener
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        val list = recyclerView ?: return
        if (!firstLayoutDone && childCount > 0) {
            firstLayoutDone = true
            val child = getChildAt(0)!!
            if (orientation == HORIZONTAL) {
                val padding = (list.width - child.width) / 2
                list.setPadding(padding, list.paddingTop, padding, list.paddingBottom)
            } else {
                val padding = (list.height - child.height) / 2
                list.setPadding(list.paddingLeft, padding, list.paddingRight, padding)
            }
            list.post { scrollToPositionWithOffset(selectedPosition, 0) }
        }
        transformItems()
    }

    /**
     * Each item's offset is the distance of its centre from the list's centre, in its own size.
     */
    private fun transformItems() {
        val transformer = itemTransformer ?: return
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val offset = if (orientation == HORIZONTAL) {
                val centre = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
                (centre - width / 2f) / max(child.width, 1)
            } else {
                val centre = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f
                (centre - height / 2f) / max(child.height, 1)
            }
            transformer.applyItemScale(this, child, offset)
        }
    }
}
