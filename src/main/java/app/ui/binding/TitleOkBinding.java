/*
 * Concrete binding for a layout with a title text and an ok button, built on SingleButtonBinding.
 * The id table gives each child a slot for mapBindings, the constructor casts those slots into the
 * superclass, and the dirty-flag methods run an empty rebind cycle because nothing is bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.yukon.streamvision2.R;

public class TitleOkBinding extends SingleButtonBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 0 is the root, then the title at 1 and the ok button at 2, so mapBindings is asked for
     * three slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.ok, 2);
    }

    /**
     * Starts fully set; invalidateAll in the constructor replaces it with 0x1.
     */
    public long dirtyFlags = -1L;
    // views
    public final ConstraintLayout root;

    public TitleOkBinding(androidx.databinding.DataBindingComponent bindingComponent,
                          View root) {
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TitleOkBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                          Object[] bindings) {
        // Slot 2 goes in as the ok button and slot 1 as the title. The order must match the
        // superclass constructor, not slot order.
        super(bindingComponent, root, 0, (MaterialButton) bindings[2], (TextView) bindings[1]
        );
        this.root = (ConstraintLayout) bindings[0];
        // Clears the tag used to find the root; setRootTag then stores this binding on the root
        // view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Schedules a pass that ends in executeBindings, where the flag is cleared again.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock is all a pass does, which makes hasPendingBindings false until
        // the next invalidateAll.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
