package app.gallery.items;

import androidx.databinding.ViewDataBinding;

/**
 * Carries only the binding and item type parameters; no members.
 */
public abstract class BindingItemBase<B extends ViewDataBinding, T> {}
