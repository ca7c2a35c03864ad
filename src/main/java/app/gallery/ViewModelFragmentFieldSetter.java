package app.gallery;

import androidx.databinding.ViewDataBinding;

import app.factory.AppViewModelFactory;
import by.pellarex.streamvision.ui.base.ViewModelFragment;

import c.q.k0;

public final class ViewModelFragmentFieldSetter {
    /**
     * Replaces the fragment's defaultFactory with appViewModelFactory; the value is not checked
     * for null.
     */
    public static <VM extends k0, ViewBinding extends ViewDataBinding> void injectDefaultFactory(ViewModelFragment<VM, ViewBinding> viewModelFragment, AppViewModelFactory appViewModelFactory) {
        viewModelFragment.defaultFactory = appViewModelFactory;
    }
}
