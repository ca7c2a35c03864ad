/*
 * Concrete binding for a dialog layout with a ConstraintLayout root, a title, a message and two
 * buttons, and no binding expressions. sViewsWithIds maps each view ID to its slot in the array
 * that mapBindings fills, with slot 0 being the root. The second constructor passes slots 3, 4, 2
 * and 1 to the base in the base's parameter order. The constructor ends with invalidateAll, so one
 * executeBindings pass runs, and that pass only resets the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.yukon.streamvision2.R;

public class LogoutDialogBinding extends ButtonPairBinding2 {

    public static final  ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final  SparseIntArray sViewsWithIds;
    /**
     * Slots 1 to 4 are keyed by view ID. Their numbers must match the indices read in the
     * constructor, and the count 5 passed to mapBindings must stay one more than the highest slot.
     */
    static
    {
        sViewsWithIds = new  SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.cancel, 3);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.logout, 4);
    }
    public long mDirtyFlags = -1L;
    // views
    public final  ConstraintLayout root;

    public  LogoutDialogBinding(
             androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public  LogoutDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // rebind dirty notifier
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
