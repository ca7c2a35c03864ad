/*
 * Holds a confirm dialog's views (title, message and cancel button) under a ConstraintLayout root,
 * with no variables or observables to bind. mapBindings fills four slots, and the base class
 * receives the three child views. The only binding state is one full-rebind bit, which
 * invalidateAll sets and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.yukon.streamvision2.R;
import androidx.databinding.DataBindingComponent;

public class ConfirmDialogBinding2 extends ButtonRowBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to array slots 1 to 3; slot 0 is the root layout, so mapBindings is asked
        // for four slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.cancel, 3);
    }

    public final ConstraintLayout mRootLayout;
    public long mDirtyFlags;

    public ConfirmDialogBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ConfirmDialogBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // 0 local fields: nothing in this dialog is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0, (MaterialButton) array[3], (TextView) array[2], (TextView) array[1]);
        mDirtyFlags = -1;
        mRootLayout = (ConstraintLayout) array[0];
        mRootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; executeBindings just clears it, because no view takes a
            // bound value.
            mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Every variable id is accepted and ignored; nothing is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
