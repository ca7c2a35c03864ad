/*
 * Data binding adapters that add an item decoration, set a view id, or set a RecyclerView layout
 * manager from layout attributes.
 */
package app.ui.bind

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

object RecyclerViewUtils {

    @JvmStatic
    @BindingAdapter("addItemDecorator")
    fun addItemDecoration(view: RecyclerView, decorator: RecyclerView.ItemDecoration) {
        view.addItemDecoration(decorator)
    }

    @JvmStatic
    @BindingAdapter("settings_app_id")
    fun setViewId(view: View, id: Int) {
        view.id = id
    }
}

@BindingAdapter("layoutManager")
fun setLayoutManager(view: RecyclerView, layoutManager: RecyclerView.LayoutManager?) {
    view.layoutManager = layoutManager
}
