/*
 * Binding for a login screen made of a toolbar and a fragment container. It declares no variables
 * and observes nothing, so once the views are located the rebind cycle only clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.yukon.streamvision2.R;

public class LoginBinding2 extends ContainerBindingBase {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1;

    static {
        // The toolbar and the fragment container go to slots 1 and 2; slot 0 is the root
        // LinearLayout.
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.login_flow_fragment, 2);
    }

    public LoginBinding2(DataBindingComponent bindingController, View root) {
        this(bindingController, root, ViewDataBinding.mapBindings(bindingController, root, 3, includedLayouts, viewIds));
    }

    public LoginBinding2(DataBindingComponent bindingController, View root, Object[] bindings) {
        // 0 observed fields; the container is passed before the toolbar, matching the superclass's
        // parameter order rather than slot order.
        super(bindingController, root, 0
                , (FragmentContainerView) bindings[2]
                , (MaterialToolbar) bindings[1]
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
            // 0x1 simply marks the single pending pass; there are no per-variable bits.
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
            // There is nothing to write, so only the pending state resets.
            this.dirtyFlags = 0;
        }
    }

    
}
