/*
 * Abstract holder with no view fields that exposes only a public, mutable LoadState; assigning it
 * requests no rebind, because there is no setter here.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import by.pellarex.files.db.LoadState;

public abstract class LoadStateBinding extends ViewDataBinding {
    public LoadState loadState;

    public LoadStateBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
