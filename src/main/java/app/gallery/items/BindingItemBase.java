package app.gallery.items;

import androidx.databinding.ViewDataBinding;

/**
 * Binds one item of type T into a binding of type B.
 */
public abstract class BindingItemBase<B extends ViewDataBinding, T> {
    public abstract void bind(B binding, T item);
}
