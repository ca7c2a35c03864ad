/*
 * Shows the second icon and runs its animated background only while the loading state is CREATED.
 * Any other state, or a null loading, hides the icon and stops the animation.
 */
package app.gallery.items

import android.graphics.drawable.AnimatedVectorDrawable
import android.view.View
import app.ui.binding.SupportBindingBase
import by.pellarex.files.db.FileModel
import by.pellarex.files.db.LoadState

class LoadAnimationDelegate : BindingItemBase<SupportBindingBase, FileModel>() {

    override fun bind(binding: SupportBindingBase, item: FileModel) {
        binding.secondIcon.run {
            when (item.loading?.state) {
                // Start and stop are skipped without error when the background is not an
                // AnimatedVectorDrawable.
                LoadState.CREATED -> {
                    visibility = View.VISIBLE
                    (background as? AnimatedVectorDrawable)?.start()
                }
                else -> {
                    visibility = View.GONE
                    (background as? AnimatedVectorDrawable)?.stop()
                }
            }
        }
    }
}
