/*
 * Hosts a bottom sheet whose two tabs page between the active list at position 0 and the history
 * list at position 1. bindViewModel wires the toolbar menu and then the pager. The pager adapter
 * adds each list fragment it creates to listeners. The page-change callback notifies every
 * listener when the first page is selected, and list fragments remove themselves from listeners on
 * detach.
 */
package by.pellarex.streamvision.ui.loadmanager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.MainTabsBinding
import app.load.manager.TransfersViewModel
import by.pellarex.streamvision.ui.base.ViewModelBottomSheetFragment
import com.yukon.streamvision2.R

class LoadManagerPagerDialogFragment : ViewModelBottomSheetFragment<TransfersViewModel, MainTabsBinding>() {

	override val layoutId = R.layout.dialog_load_manager
	override val viewModel by viewModelLazy(TransfersViewModel::class)

	/**
	 * Holds list fragments from creation until their onDetach, so it can contain both pages at
	 * once.
	 */
	val listeners = mutableSetOf<PageSelectionListener>()

	override fun bindViewModel() {
		super.bindViewModel()
		setupToolbar()
		setupViewPager()
	}

	fun setupToolbar() {
		binding.toolbar.setOnMenuItemClickListener { menuItem ->
			when (menuItem.itemId) {
				R.id.close -> {
					dismiss()
					true
				}
				R.id.delete -> {
					// The delete item pauses transfers on the first tab and resumes them on any
					// other tab.
					if (binding.tabs.selectedTabPosition == 0) {
						viewModel.pauseTransfers()
					} else {
						viewModel.resumeTransfers()
					}
					true
				}
				else -> false
			}
		}
	}

	fun setupViewPager() {
		// If the layout lacks a tab at these positions, getTabAt returns null and no text is set.
		binding.tabs.getTabAt(0)?.setText(R.string.gallery_download_manager_active)
		binding.tabs.getTabAt(1)?.setText(R.string.gallery_download_manager_history)
		binding.viewPager.apply {
			adapter = PagerAdapter()
			registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
				override fun onPageSelected(position: Int) {
					// Only the first page triggers listeners; selecting history notifies nobody.
					when (position) {
						0 -> {
							for (listener in listeners) {
								listener.onPageSelected()
							}
						}
					}
				}
			})
		}
	}

	interface PageSelectionListener {
		fun onPageSelected()
	}

	inner class PagerAdapter : FragmentStateAdapter(this@LoadManagerPagerDialogFragment) {
		override fun getItemCount(): Int {
			// This count must match the cases in createFragment; any position past 1 throws there.
			return 2
		}

		override fun createFragment(position: Int): Fragment {
			val isActive = when (position) {
				0 -> true
				1 -> false
				else -> throw IllegalArgumentException("A fragment for the position: $position was not found")
			}
			return LoadManagerListFragment.newInstance(isActive = isActive).also {
				listeners.add(it)
			}
		}
	}

}
