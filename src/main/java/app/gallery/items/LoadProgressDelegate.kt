/*
 * Shows the progress bar only while the loading state is STARTED, and animates the loading
 * record's progress into it. Every other state, including a null loading, hides the bar.
 */
package app.gallery.items

import android.view.View
import app.ui.binding.SupportBindingBase
import by.pellarex.files.db.FileModel
import by.pellarex.files.db.LoadState

class LoadProgressDelegate : BindingItemBase<SupportBindingBase, FileModel>() {

    override fun bind(binding: SupportBindingBase, item: FileModel) {
        binding.progress.run {
            // The when result becomes the visibility, so the progress update runs as a side effect
            // before VISIBLE is returned.
            visibility = when (item.loading?.state) {
                LoadState.STARTED -> {
                    item.loading?.run {
                        binding.progress.setProgress(this.progress.toInt(), true)
                    }
                    View.VISIBLE
                }
                else -> View.GONE
            }
        }
    }
}
