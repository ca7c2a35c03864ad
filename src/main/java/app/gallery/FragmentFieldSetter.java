package app.gallery;

import androidx.databinding.ViewDataBinding;

import by.pellarex.streamvision.ui.base.DataBindingFragment;

import g.b.f_2;

public final class FragmentFieldSetter {
    /**
     * Overwrites injector with resultSubject; a null argument is stored too.
     */
    public static <ViewBinding extends ViewDataBinding> void injectInjector(DataBindingFragment<ViewBinding> dataBindingFragment, f_2<Object> resultSubject) {
        dataBindingFragment.injector = resultSubject;
    }
}
