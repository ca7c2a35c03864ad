/*
 * Binds a confirmation dialog layout that has views but no variables: the two constructors map the
 * inflated views into slots and hand them to ButtonPairBinding. The dirty flag only records
 * whether the single binding pass has run. invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.yukon.streamvision2.R;
import androidx.databinding.DataBindingComponent;

public class ConfirmDialogBinding extends ButtonPairBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is left for the
     * root layout, which comes from its binding tag.
     */
    public static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        viewIdsMap.put(R.id.title, 1);
        viewIdsMap.put(R.id.message, 2);
        viewIdsMap.put(com.yukon.streamvision2.R.id.cancel, 3);
        viewIdsMap.put(com.yukon.streamvision2.R.id.okButton, 4);
    }

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1;

    public ConfirmDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdsMap));
    }

    public ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // The superclass receives the slots in the order cancel (3), message (2), okButton (4),
        // title (1), so changing the id map means changing these casts too.
        super(bindingComponent, root, 0, (MaterialButton) objs[3], (TextView) objs[2], (MaterialButton) objs[4], (TextView) objs[1]);
        this.rootLayout = (ConstraintLayout) objs[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        return true;
    }

    /**
     * There are no expressions to evaluate. Clearing the bits makes hasPendingBindings() report idle.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
