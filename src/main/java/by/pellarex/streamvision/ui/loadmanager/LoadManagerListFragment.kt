/*
 * Shows one list of load-manager items, either the active set or the history set, chosen by a
 * boolean stored in the fragment arguments. onCreate asks the view model to load items for that
 * set. Once the view is bound, it observes open-file events to navigate to the media viewer and
 * shows error snackbars over the parent dialog's window. The pager adds each instance it creates
 * as a page-selection listener, and onDetach removes it again.
 */
package by.pellarex.streamvision.ui.loadmanager

import android.content.res.Configuration
import android.os.Bundle
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.log.MessagePresenter
import app.log.SnackbarManager
import app.ui.binding.RecyclerBinding
import app.load.manager.LoadManagerViewModel
import app.ui.util.collectWhileResumed
import app.ui.util.dpToPx
import app.ui.util.freezingScrolling
import app.ui.util.onEachLatest
import by.pellarex.streamvision.ui.base.ViewModelFragment
import com.yukon.streamvision2.R

class LoadManagerListFragment : ViewModelFragment<LoadManagerViewModel, RecyclerBinding>(),
	LoadManagerPagerDialogFragment.PageSelectionListener {

	companion object {
		private const val EXTRA_IS_ACTIVE = "is_active"

		/**
		 * The flag goes into arguments so that it is still there when the fragment is recreated;
		 * isActive reads it back on every access.
		 */
		fun newInstance(isActive: Boolean): LoadManagerListFragment {
			return LoadManagerListFragment().apply {
				arguments = Bundle().apply {
					putBoolean(EXTRA_IS_ACTIVE, isActive)
				}
			}
		}
	}

	override val layoutId = R.layout.fragment_load_manager_list

	override val viewModel by viewModelLazy(LoadManagerViewModel::class)

	override fun getLabel(): String = if (isActive) "ActiveLoadManager" else "HistoryLoadManager"

	/**
	 * Throws if the fragment was created without newInstance, because arguments would then be
	 * null.
	 */
	val isActive: Boolean
		get() = (arguments ?: throw RuntimeException("Arguments were not passed"))
			.getBoolean(EXTRA_IS_ACTIVE)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Runs once per fragment instance, so recreating the view alone does not reload the items.
		viewModel.loadItems(isActive)
	}

	override fun onViewBound(viewDataBinding: RecyclerBinding) {
		observeLiveData()
		// Only the active list gets an enabled binding; the history list is bound as disabled.
		viewDataBinding.isEnabled = isActive
	}

	override fun onPageSelected() {
		// The pager calls this on every registered list, active or history alike, whenever its
		// first page is selected.
		viewModel.logHoldingState(false)
	}

	override fun onDetach() {
		super.onDetach()
		(parentFragment as? LoadManagerPagerDialogFragment)?.listeners?.remove(this)
	}

	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)
		// Resize the list to the new screen width while keeping its scroll position
		viewDataBinding.recyclerView.freezingScrolling(true)
		val screenWidth = newConfig.screenWidthDp.dpToPx().toInt()
		val layoutManager = viewDataBinding.recyclerView.layoutManager!!
		val layoutParams = ConstraintLayout.LayoutParams(viewDataBinding.recyclerView.layoutParams).apply {
			width = screenWidth
		}
		// The state is captured before the params and adapter are replaced, then restored on the
		// layout manager afterwards.
		val layoutManagerSavedState = layoutManager.onSaveInstanceState()
		viewDataBinding.recyclerView.layoutParams = layoutParams
		viewDataBinding.recyclerView.adapter = viewModel.listAdapter
		viewDataBinding.recyclerView.layoutManager!!.onRestoreInstanceState(layoutManagerSavedState)
		viewModel.orientationHelper.set(newConfig.orientation)
		viewDataBinding.recyclerView.freezingScrolling(false)
	}

	fun observeLiveData() {
		viewModel.openFileEvent.observe(viewLifecycleOwner) {
			// A null result from take() skips navigation entirely.
			val args = it.take()
			if (args != null) {
				// Popping up to mediaViewer inclusively removes any existing viewer entry before
				// navigating, so the back stack never gets two of them stacked.
				findNavController().navigate(
					R.id.mediaViewer,
					args,
					NavOptions.Builder()
						.setPopUpTo(R.id.mediaViewer, true)
						.build()
				)
			}
		}
		// Errors are collected only while the fragment is resumed.
		viewModel.errorFlow
			.onEachLatest { messageId ->
				val coordinatorLayout = (parentFragment as? LoadManagerPagerDialogFragment)
					?.dialog
					?.window
					?.decorView
				SnackbarManager.getInstance()
					.showErrorMessage(coordinatorLayout as? ViewGroup, messageId, MessagePresenter.Duration.DEFAULT, null)
			}
			.collectWhileResumed(this)
	}
}
