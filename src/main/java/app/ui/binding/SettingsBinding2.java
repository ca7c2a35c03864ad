/*
 * Concrete binding for the settings layout, where the root LinearLayout is itself the container
 * field and there are no binding expressions. The toolbar and the recycler are mapped by view ID
 * into slots 1 and 2, the root takes slot 0, and all three go to the base. invalidateAll sets the
 * single flag and schedules a rebind, which executeBindings answers by clearing the flags without
 * touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.yukon.streamvision2.R;

public class SettingsBinding2 extends SettingsBaseBinding {

    public static final  ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final  SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new  SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.settingsRecycler, 2);
    }
    public long mDirtyFlags = -1L;

    public  SettingsBinding2(
             androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public  SettingsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor: slot 0 goes first, then slot 2 for the
        // recycler and slot 1 for the toolbar. A mismatch would fail the casts.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[2]
            , (MaterialToolbar) bindings[1]
            );
        this.container.setTag(null);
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
