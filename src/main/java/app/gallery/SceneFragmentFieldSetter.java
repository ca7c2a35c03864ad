/*
 * Stores a DispatchingAndroidInjector in a scene fragment's androidInjector field through one
 * static setter.
 */
package app.gallery;

import androidx.databinding.ViewDataBinding;

import by.pellarex.streamvision.ui.base.DataBindingSceneFragment;

import dagger.android.DispatchingAndroidInjector;

public final class SceneFragmentFieldSetter {
    /**
     * This is a plain assignment with no null check, so the field holds exactly the reference
     * passed in.
     */
    public static <ViewBinding extends ViewDataBinding> void injectInjector(DataBindingSceneFragment<ViewBinding> dataBindingSceneFragment, DispatchingAndroidInjector<Object> resultSubject) {
        dataBindingSceneFragment.androidInjector = resultSubject;
    }
}
