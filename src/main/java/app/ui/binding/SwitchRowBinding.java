/*
 * Wraps a row of a linear layout holding one switch and binds no values: there are no variables
 * and no observed fields, and each pass only clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.yukon.streamvision2.R;
import androidx.databinding.DataBindingComponent;

public class SwitchRowBinding extends SwitchBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray viewIds;
    public final LinearLayout rootLayout;
    /**
     * Holds -1 until invalidateAll in the constructor replaces it with the full-rebind bit 0x1,
     * which the first executeBindings clears.
     */
    public long dirtyFlags = -1;

    public SwitchRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, viewIds));
    }

    public SwitchRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The switch sits at index 1, taken through viewIds from its resource id; the root row is
        // index 0.
        super(bindingComponent, root, 0, (SwitchCompat) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // the layout has no bound expressions
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }


    static {
        INCLUDES = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.sumlight, 1);
    }
}
