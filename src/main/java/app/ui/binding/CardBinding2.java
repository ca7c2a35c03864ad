/*
 * Attaches data binding to a layout whose root is a MaterialCardView and which has no variables or
 * expressions. The only state is the mDirtyFlags bitmask: the constructor and invalidateAll set it
 * and schedule a rebind, hasPendingBindings reports whether it is non-zero, and executeBindings
 * clears it without writing to any view.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

public class CardBinding2 extends CardBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1 (every bit set), so hasPendingBindings reports true from construction until the
     * first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public CardBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Passes 1 as the slot count because only the root card is mapped, so bindings[0] is that
        // root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public CardBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            );
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
