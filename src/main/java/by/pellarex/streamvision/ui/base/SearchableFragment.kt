/*
 * Base for search screens whose toolbar menu has a SearchView. Typed and submitted text both go
 * through a DelayedHandler tied to the view lifecycle, so onFilterChanged gets only the last
 * query, 500 ms after typing pauses. The navigation icon goes back. The checked menu item calls
 * onSearchCleared and then goes back. The keyboard is hidden when the fragment stops.
 */
package by.pellarex.streamvision.ui.base

import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.AndroidViewModel
import androidx.navigation.fragment.findNavController
import app.ui.util.hideKeyboard
import com.google.android.material.appbar.MaterialToolbar
import com.yukon.streamvision2.R

abstract class SearchableFragment<VM: AndroidViewModel, DB: ViewDataBinding> : ViewModelFragment<VM, DB>() {
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard so it does not stay open after the screen goes off view.
        requireContext().hideKeyboard(view)
    }

    override fun onViewBound(viewDataBinding: DB) {
        // If the menu has no search item, or its action view is not a SearchView, no query
        // listener is installed, but the toolbar handlers below are still set.
        val searchView = toolbar.menu.findItem(R.id.search)?.actionView as? SearchView
        searchView?.also {
            // One handler for each view: onFilterChanged runs 500 ms after the last query.
            val searchHandler = DelayedHandler(viewLifecycleOwner) { query: String -> onFilterChanged(query) }
            it.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // A null query returns false, leaving SearchView's default handling in place;
                    // any text returns true after being queued.
                    query?.also { query -> searchHandler.postQuery(query); return true }
                    return false
                }

                override fun onQueryTextChange(query: String?): Boolean {
                    query?.also { query -> searchHandler.postQuery(query); return true }
                    return false
                }
            })

            //Tint the search view close button
            context?.also { ctx ->
                val color = ctx.getColor(R.color.colorTextLight)
                // search_close_btn is the close icon inside the AppCompat SearchView.
                it.findViewById<ImageView>(R.id.search_close_btn)?.setColorFilter(color)
            }
        }
        toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                // onSearchCleared runs before navigation, while the fragment is still the current
                // destination.
                R.id.checked -> {
                    onSearchCleared()
                    findNavController().navigateUp()
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Must be ready by the time onViewBound runs, because the search view and the listeners are
     * taken from it there.
     */
    protected abstract val toolbar: MaterialToolbar
    protected abstract fun onSearchCleared()
    protected abstract fun onFilterChanged(filter: String)
}
