package app.ui.bind

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

object RecyclerViewUtils {

    @JvmStatic
    @BindingAdapter("addItemDecorator")
    fun addItemDecoration(view: RecyclerView, decorator: RecyclerView.ItemDecoration) {
        // Each binding call adds another decoration; earlier ones are not removed.
        view.addItemDecoration(decorator)
    }

    @JvmStatic
    @BindingAdapter("settings_app_id")
    fun setViewId(view: View, id: Int) {
        // Assigns the view id from the layout binding value.
        view.id = id
    }
}

@BindingAdapter("layoutManager")
fun setLayoutManager(view: RecyclerView, layoutManager: RecyclerView.LayoutManager?) {
    view.layoutManager = layoutManager
}

@BindingAdapter("textColorRes")
fun setTextColorRes(view: TextView, @ColorRes colorRes: Int) {
    view.setTextColor(ContextCompat.getColor(view.context, colorRes))
}

@BindingAdapter("textResource")
fun setTextResource(view: TextView, @StringRes textRes: Int) {
    view.setText(textRes)
}
