/*
 * Shows the cloud stats view when the bound flag is true, and removes it from the layout
 * otherwise.
 */
package app.gallery.items

import android.view.View
import app.ui.binding.CloudMemoryBindingBase

class CloudStatsBinder : BindingItemBase<CloudMemoryBindingBase, Boolean>() {
	
	override fun bind(binding: CloudMemoryBindingBase, any: Boolean) {
		binding.cloudStats.root.visibility = if(any) View.VISIBLE else View.GONE
	}
}
