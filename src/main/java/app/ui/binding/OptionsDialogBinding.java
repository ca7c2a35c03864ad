/*
 * Holds an options dialog's views under a ConstraintLayout root: a title, a radio group with three
 * radio buttons, and cancel and edit buttons. The binding has no variables and no observables.
 * mapBindings finds eight views by id, the base class receives the seven children, and the binding
 * cycle only sets and clears one full-rebind bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import androidx.databinding.DataBindingComponent;

public class OptionsDialogBinding extends RadioSelectionBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The ids fill slots 1 to 7; slot 0 is the root layout, which is why mapBindings is asked
        // for eight slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.yukon.streamvision2.R.id.title, 1);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.options, 2);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.onPhone, 3);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.onCloud, 4);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.everywhere, 5);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.cancel, 6);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.edit, 7);
    }

    public final ConstraintLayout mRootLayout;
    public long mDirtyFlags;

    public OptionsDialogBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public OptionsDialogBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // Views are passed in the base class's parameter order, not slot order: the buttons in
        // slots 6 and 7 first, then the radio buttons in slots 5, 4 and 3, the group and the
        // title.
        super(bindingComponent, root, 0, (MaterialButton) array[6], (MaterialButton) array[7], (RadioButton) array[5], (RadioButton) array[4], (RadioButton) array[3], (RadioGroup) array[2], (TextView) array[1]);
        // -1 marks everything pending until invalidateAll narrows the flags to bit 1.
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
            // Bit 1 is the only flag; it keeps hasPendingBindings true until executeBindings
            // clears it.
            mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, final Object object, final int fieldId) {
        // 0 local fields were given to the base class, so no field change can concern this
        // binding.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Every variable id is accepted and ignored; nothing is stored or rebound.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
