/*
 * Stores a DispatchingAndroidInjector in a bottom-sheet fragment's androidInjector field through
 * one static setter.
 */
package app.gallery;

import androidx.databinding.ViewDataBinding;

import by.pellarex.streamvision.ui.base.DataBindingBottomSheetFragment;

import dagger.android.DispatchingAndroidInjector;

public final class BottomSheetFieldSetter {
    /**
     * This is a plain field assignment with no null check, so the fragment keeps exactly the
     * reference passed in.
     */
    public static <T extends ViewDataBinding> void injectCallback(DataBindingBottomSheetFragment<T> dataBindingBottomSheetFragment, DispatchingAndroidInjector<Object> resultSubject) {
        dataBindingBottomSheetFragment.androidInjector = resultSubject;
    }
}
