/*
 * Binding for a units choice layout with a RadioGroup that holds two RadioButtons. It declares no
 * variables and observes nothing, so once the views are located the rebind cycle only clears
 * dirtyFlags and the checked state is not set here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yukon.streamvision2.R;

public class UnitsSelectionBinding extends RadioGroupBindingBase {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1;

    static {
        // The group, meters and yards views go to slots 1 to 3; slot 0 is the root LinearLayout.
        viewIds.put(R.id.units, 1);
        viewIds.put(R.id.meters, 2);
        viewIds.put(R.id.yards, 3);
    }

    public UnitsSelectionBinding(DataBindingComponent bindingController, View root) {
        this(bindingController, root, ViewDataBinding.mapBindings(bindingController, root, 4, includedLayouts, viewIds));
    }

    public UnitsSelectionBinding(DataBindingComponent bindingController, View root, Object[] bindings) {
        // The superclass order is meters button, group, yards button, which differs from slot
        // order.
        super(bindingController, root, 0
                , (RadioButton) bindings[2]
                , (RadioGroup) bindings[1]
                , (RadioButton) bindings[3]
                );
        this.rootLayout =  (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Returns true for any id without storing anything.
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the pending state resets; no view is written.
            this.dirtyFlags = 0;
        }
    }

    
}
