/*
 * Stores an AppViewModelFactory as the defaultFactory of a ViewModelFragment through one static
 * setter.
 */
package app.gallery;

import androidx.databinding.ViewDataBinding;

import app.factory.AppViewModelFactory;
import by.pellarex.streamvision.ui.base.ViewModelFragment;

import androidx.lifecycle.ViewModel;

public final class ViewModelFragmentFieldSetter {
    /**
     * This is a plain assignment with no null check, so the fragment shares the given factory.
     */
    public static <VM extends ViewModel, ViewBinding extends ViewDataBinding> void injectDefaultFactory(ViewModelFragment<VM, ViewBinding> viewModelFragment, AppViewModelFactory appViewModelFactory) {
        viewModelFragment.defaultFactory = appViewModelFactory;
    }
}
