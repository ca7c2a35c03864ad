/*
 * Binds a nullable String to the text of a single RadioButton that is also the root view.
 * setSelectedValue stores the string, sets bit 0x1 and requests a rebind, while invalidateAll sets
 * 0x2. executeBindings takes and clears the bits under the lock and writes the text when either
 * bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class RadioItemBinding extends RadioItemBinding3 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    /**
     * 0x1 means a new value and 0x2 a full refresh. The value stays -1 only until the
     * constructor's invalidateAll() sets 0x2.
     */
    public long mDirtyFlags = -1L;

    public RadioItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, the RadioButton at index 0, which is the root itself, so no id map is needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public RadioItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[0]
            );
        this.profileItem.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass writes the text even if no value was ever set, passing null
        // to setText.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 46 is accepted. A non-String value fails the cast, and other ids return false.
        if (46 == variableId) {
            setSelectedValue((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedValue(@Nullable java.lang.String SelectedValue) {
        this.selectedValue = SelectedValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String selectedValue = this.selectedValue;
        // 0x3 covers both a new value and the first pass after invalidateAll().
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.profileItem, selectedValue);
        }
    }
}
