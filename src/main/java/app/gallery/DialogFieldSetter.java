package app.gallery;

import androidx.databinding.ViewDataBinding;

import by.pellarex.streamvision.ui.base.DataBindingDialogFragment;

import g.b.f_2;

public final class DialogFieldSetter {
    /**
     * Overwrites the dialog's callback with resultSubject; null passes through unchecked.
     */
    public static <DB extends ViewDataBinding> void injectCallback(DataBindingDialogFragment<DB> dataBindingDialogFragment, f_2<Object> resultSubject) {
        dataBindingDialogFragment.callback = resultSubject;
    }
}
