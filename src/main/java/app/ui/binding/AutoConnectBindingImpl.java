/*
 * Binds a layout that has no variables and observes nothing. mapBindings finds the root
 * FrameLayout and three views by id, and the constructor hands those views to the base class. Each
 * binding pass only clears the dirty flag, so the class mainly gives typed access to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yukon.streamvision2.R;

public class AutoConnectBindingImpl extends AutoConnectBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids map to slots 1 to 3, and slot 0 is the root, which is why mapBindings gets a
        // count of 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.disconnect, 1);
        sViewsWithIds.put(R.id.remove, 2);
        sViewsWithIds.put(R.id.autoConnectSwitch, 3);
    }
    public final android.widget.FrameLayout mboundView0;

    /**
     * Starts with all bits set; invalidateAll in the constructor replaces this with 1, the only
     * bit used.
     */
    public long mDirtyFlags = -1L;

    public AutoConnectBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public AutoConnectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.SwitchCompat) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id, although no variable is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view depends on any data, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
