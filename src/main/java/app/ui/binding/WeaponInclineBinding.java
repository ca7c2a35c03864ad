/*
 * Concrete binding for a layout with a LinearLayout root, one switch and no binding expressions.
 * The switch is found by view ID into slot 1 and passed to the base, while slot 0 is kept here as
 * root. Construction ends with invalidateAll, so one scheduled rebind runs, and executeBindings
 * only resets mDirtyFlags to zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.yukon.streamvision2.R;

public class WeaponInclineBinding extends WeaponInclineBaseBinding {

    public static final  ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final  SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new  SparseIntArray();
        sViewsWithIds.put(R.id.weaponIncline, 1);
    }
    public long mDirtyFlags = -1L;
    // views
    public final  LinearLayout root;

    public  WeaponInclineBinding(
             androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count 2 covers the root at 0 and the single ID-mapped switch at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public  WeaponInclineBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SwitchCompat) bindings[1]
            );
        this.root = (LinearLayout) bindings[0];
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
        // Setting the flag before requestRebind lets hasPendingBindings report true until the
        // scheduled executeBindings clears it.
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
