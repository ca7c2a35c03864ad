/*
 * Concrete binding for a layout with a radio group of two options and a row of cancel and done
 * buttons. The static id table assigns each child a slot for mapBindings, and the constructor
 * casts those slots into the RadioButtonsBinding constructor. The flag methods run an empty rebind
 * cycle because no variables or expressions are bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.yukon.streamvision2.R;

public class OverwriteOptionsBinding extends RadioButtonsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 0 is the root and the six ids take slots 1 to 6, so mapBindings is asked for seven.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.options, 1);
        sViewsWithIds.put(R.id.overwrite, 2);
        sViewsWithIds.put(R.id.saveAsNew, 3);
        sViewsWithIds.put(R.id.buttons, 4);
        sViewsWithIds.put(R.id.cancel, 5);
        sViewsWithIds.put(R.id.done, 6);
    }

    /**
     * Starts fully set; the constructor's invalidateAll replaces it with 0x1.
     */
    public long dirtyFlags = -1L;
    // views
    public final LinearLayout root;

    public OverwriteOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                   View root) {
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public OverwriteOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // Arguments run buttons, cancel, done, group, overwrite, save-as-new, which is slots 4, 5,
        // 6, 1, 2, 3; moving a slot number would hand a view of another type to a cast.
        super(bindingComponent, root, 0, (FlexboxLayout) bindings[4], (MaterialButton) bindings[5],
                (MaterialButton) bindings[6], (RadioGroup) bindings[1], (RadioButton) bindings[2],
                (RadioButton) bindings[3]
        );
        this.root = (LinearLayout) bindings[0];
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
        // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
