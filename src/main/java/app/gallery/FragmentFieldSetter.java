/*
 * Stores a DispatchingAndroidInjector in a data-binding fragment's androidInjector field through
 * one static setter.
 */
package app.gallery;

import androidx.databinding.ViewDataBinding;

import by.pellarex.streamvision.ui.base.DataBindingFragment;

import dagger.android.DispatchingAndroidInjector;

public final class FragmentFieldSetter {
    /**
     * This is a plain assignment with no null check, so the fragment holds exactly the reference
     * given.
     */
    public static <ViewBinding extends ViewDataBinding> void injectInjector(DataBindingFragment<ViewBinding> dataBindingFragment, DispatchingAndroidInjector<Object> resultSubject) {
        dataBindingFragment.androidInjector = resultSubject;
    }
}
