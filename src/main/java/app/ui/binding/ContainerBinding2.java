/*
 * Concrete binding for a layout whose root is the FrameLayout container and that has no binding
 * expressions. The public constructor collects the root through mapBindings with one slot, no
 * includes and no ID map, then hands bindings[0] to the base. Each executeBindings pass only sets
 * the dirty flags back to zero and touches no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public class ContainerBinding2 extends ContainerBaseBinding {

    public static final  ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final  SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;

    public  ContainerBinding2(
             androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public  ContainerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            );
        // Clears the binding tag that mapBindings used to find the container, leaving the view's
        // tag free once the view is held in a field.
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
