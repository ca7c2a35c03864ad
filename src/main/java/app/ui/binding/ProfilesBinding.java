/*
 * Binds a container layout and a profiles radio group without any variables or observables.
 * setVariable accepts every id without storing anything, onFieldChange ignores every change, and
 * executeBindings only clears the dirty bits. As a result, this binding never writes to its views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.yukon.streamvision2.R;
import androidx.databinding.DataBindingComponent;

public class ProfilesBinding extends RadioGroupBinding3 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Gives the profiles radio group slot 1 of the bindings array. The next constructor reads
        // the container from slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profiles, 1);
    }
    public long mDirtyFlags = -1L;

    public ProfilesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ProfilesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RadioGroup) bindings[1]
            );
        this.container.setTag(null);
        setRootTag(root);
        // Leaves the binding marked as pending from the moment it is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Keeps hasPendingBindings() true until executeBindings() runs and clears the bit.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the bits is this pass's only effect. It ends hasPendingBindings() returning
            // true.
            mDirtyFlags = 0;
        }
    }
}
