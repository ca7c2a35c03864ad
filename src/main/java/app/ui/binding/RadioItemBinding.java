package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * One radio button whose text is selectedValue. Bit 0x1 marks a new value and 0x2 a full pass.
 */
public class RadioItemBinding extends RadioItemBinding3 {

    @Nullable
    public static final ViewDataBinding.i_2 sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    public long mDirtyFlags = -1L;

    public RadioItemBinding(@NonNull c.l.e_2 bindingComponent, @NonNull View root) {
        // One slot: the radio button at index 0.
        this(bindingComponent, root, ViewDataBinding.M(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public RadioItemBinding(c.l.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[0]
            );
        this.optionButton.setTag(null);
        a0(root);
        H();
    }

    @Override
    public void H() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        T();
    }

    @Override
    public boolean G() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean c0(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        // A null value is passed on to the text write unchanged.
        this.selectedValue = SelectedValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        g(46);
        super.T();
    }

    @Override
    public boolean O(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change is ever
        // reported.
        return false;
    }

    @Override
    public void r() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String selectedValue = this.selectedValue;
        // 0x3 covers both a new value and the first pass after H().
        if ((dirtyFlags & 0x3L) != 0) {
                c.l.r.e_2.c(this.optionButton, selectedValue);
        }
    }
}
