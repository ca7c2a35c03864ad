/*
 * Stores an AppViewModelFactory as the defaultFactory of a ViewModelBottomSheetFragment through
 * one static setter.
 */
package app.gallery;

import androidx.databinding.ViewDataBinding;

import app.factory.AppViewModelFactory;
import by.pellarex.streamvision.ui.base.ViewModelBottomSheetFragment;

public final class ViewModelBottomSheetFieldSetter {
    /**
     * This is a plain assignment with no null check, so the fragment keeps the same factory
     * instance.
     */
    public static <VM extends androidx.lifecycle.AndroidViewModel, DB extends ViewDataBinding> void injectDefaultFactory(ViewModelBottomSheetFragment<VM, DB> viewModelBottomSheetFragment, AppViewModelFactory appViewModelFactory) {
        viewModelBottomSheetFragment.defaultFactory = appViewModelFactory;
    }
}
