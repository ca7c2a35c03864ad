/*
 * Data binding adapters that configure a RecyclerView: its paged adapter and snap helper, item
 * animations, grid spacing, an orientation-dependent grid layout, and a touch listener that
 * reports presses and taps on empty space to a LoadManagerViewModel. The decoration and touch
 * adapters add to the view instead of replacing what is there, so each binding call attaches one
 * more.
 */
package app.ui.bind

import android.content.res.Configuration
import android.view.MotionEvent
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.SnapHelper
import app.load.manager.LoadManagerViewModel
import app.log.Logger
import app.ui.util.SpacingItemDecoration

@BindingAdapter("disableChangeAnimations")
fun RecyclerView.disableChangeAnimations(disable: Boolean) {
    (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = disable
}

@BindingAdapter("adapterHolder", "snapHelper", requireAll = false)
fun RecyclerView.setPagedAdapter(
    pagedAdapter: PagedListAdapter<*, *>?, snapHelper: SnapHelper?
) {
    Logger.tag("RecyclerViewAdapters").log("setPagedAdapter")
    // Either attribute may be missing. A null adapter leaves the current one in place.
    pagedAdapter?.let {
        adapter = it
    }
    snapHelper?.attachToRecyclerView(this)

}

@BindingAdapter("setupGridMargins")
fun RecyclerView.setupGridMargins(spanCount: Int, margin: Int) {
    addItemDecoration(SpacingItemDecoration(spanCount, margin))
}

@BindingAdapter("app:spanCount")
fun RecyclerView.updateSpans(gridSpanCount: Int) {
    // The bound value is compared with Configuration.ORIENTATION_LANDSCAPE: landscape gives 5
    // columns, anything else gives 3. An existing GridLayoutManager is reused; otherwise one is
    // created and installed.
    val span = if (gridSpanCount == Configuration.ORIENTATION_LANDSCAPE) 5 else 3
    val gridLayoutManager = if (layoutManager != null && layoutManager is GridLayoutManager) {
        layoutManager as GridLayoutManager
    } else {
        GridLayoutManager(context, span).also {
            layoutManager = it
        }
    }

    if (gridLayoutManager.spanCount != span) {
        gridLayoutManager.spanCount = span
    }

    gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        // Items of view type 0 take one column and all other types fill the whole row. For
        // example, with 5 spans a type-1 header at position 0 gets 5. Positions at or past
        // itemCount also take the full row.
        override fun getSpanSize(position: Int): Int {
            if (position >= adapter?.itemCount ?: 0) return span
            return if (adapter?.getItemViewType(position) == 0) 1 else span
        }
    }
    // Reapply the layout params with the full screen width while keeping the scroll state
    val width = ScreenUtils.getScreenWidth(context)
    // The current params are copied into LinearLayout params with only the width replaced.
    val layoutParams = LinearLayout.LayoutParams(layoutParams).apply {
        this.width = width
    }
    val state = gridLayoutManager.onSaveInstanceState()
    setLayoutParams(layoutParams)
    gridLayoutManager.onRestoreInstanceState(state)
}

@BindingAdapter("loadManager")
fun RecyclerView.setOnEmptySpaceClickListener(viewModel: LoadManagerViewModel) {
    addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {


        // Returning false never takes the gesture away from the children. DOWN reports holding as
        // true and UP reports false. An UP with no child under the pointer also calls
        // closeLayoutsAction.
        override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent): Boolean {
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                viewModel.logHoldingState(false)
            }
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                viewModel.logHoldingState(true)
            }

            if (motionEvent.action == MotionEvent.ACTION_UP) {
                if (recyclerView.findChildViewUnder(motionEvent.x, motionEvent.y) == null) {
                    viewModel.closeLayoutsAction.invoke()
                }
            }
            return false
        }


        override fun onTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent) {

        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    })
}
