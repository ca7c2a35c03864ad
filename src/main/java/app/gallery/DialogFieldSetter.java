/*
 * Stores a DispatchingAndroidInjector in a dialog fragment's androidInjector field through one
 * static setter.
 */
package app.gallery;

import androidx.databinding.ViewDataBinding;

import by.pellarex.streamvision.ui.base.DataBindingDialogFragment;

import dagger.android.DispatchingAndroidInjector;

public final class DialogFieldSetter {
    /**
     * This is a plain assignment with no null check, so a null argument leaves the field null.
     */
    public static <DB extends ViewDataBinding> void injectCallback(DataBindingDialogFragment<DB> dataBindingDialogFragment, DispatchingAndroidInjector<Object> resultSubject) {
        dataBindingDialogFragment.androidInjector = resultSubject;
    }
}
