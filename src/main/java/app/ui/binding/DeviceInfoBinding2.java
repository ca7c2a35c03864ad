/*
 * Binds a device information screen that declares no variables and observes nothing; it only
 * locates fifteen views and hands them to the superclass. The constructor casts each slot of the
 * bindings array to a TextView or the toolbar. The rebind cycle merely clears dirtyFlags, so
 * nothing here writes view contents.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public class DeviceInfoBinding2 extends InfoBindingBase {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Each layout id maps to one slot of the bindings array; slot 0 holds the root LinearLayout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1;

    static {
        viewIds.put(com.yukon.streamvision2.R.id.toolbar, 1);
        viewIds.put(com.yukon.streamvision2.R.id.nameTitle, 2);
        viewIds.put(com.yukon.streamvision2.R.id.nameValue, 3);
        viewIds.put(com.yukon.streamvision2.R.id.brandNameTitle, 4);
        viewIds.put(com.yukon.streamvision2.R.id.brandNameValue, 5);
        viewIds.put(com.yukon.streamvision2.R.id.skuTitle, 6);
        viewIds.put(com.yukon.streamvision2.R.id.skuValue, 7);
        viewIds.put(com.yukon.streamvision2.R.id.serialNumberTitle, 8);
        viewIds.put(com.yukon.streamvision2.R.id.serialNumberValue, 9);
        viewIds.put(com.yukon.streamvision2.R.id.softwareTitle, 10);
        viewIds.put(com.yukon.streamvision2.R.id.softwareValue, 11);
        viewIds.put(com.yukon.streamvision2.R.id.hardwareTitle, 12);
        viewIds.put(com.yukon.streamvision2.R.id.hardwareValue, 13);
        viewIds.put(com.yukon.streamvision2.R.id.aboutTitle, 14);
        viewIds.put(com.yukon.streamvision2.R.id.deviceInfo, 15);
    }

    public DeviceInfoBinding2(DataBindingComponent bindingController, View root) {
        // 16 slots: the root plus the fifteen ids registered above.
        this(bindingController, root, ViewDataBinding.mapBindings(bindingController, root, 16, includedLayouts, viewIds));
    }

    public DeviceInfoBinding2(DataBindingComponent bindingController, View root, Object[] bindings) {
        // 0 observed fields. The arguments follow the superclass's parameter order, not slot
        // order, so reordering either side swaps views or mis-casts them.
        super(bindingController, root, 0
                , (TextView) bindings[14]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[15]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (MaterialToolbar) bindings[1]
                );
        this.rootLayout =  (LinearLayout) bindings[0];
        // The root's binding tag is cleared once it is found; setRootTag then links the root back
        // to this binding.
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
            // Any non-zero value keeps hasPendingBindings true until executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change is ever handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id, although nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the pending state is reset; no view is written.
            this.dirtyFlags = 0;
        }
    }

    
}
