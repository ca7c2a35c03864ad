/*
 * Concrete binding for a name-entry layout whose error state follows one Boolean variable,
 * enabled. The title, input, cancel and save views are found by ID into slots 3 to 6. Slots 1 and
 * 2, the input layout and the error text, are found by their binding tags because expressions
 * update them. Setting enabled, directly or through setVariable, marks flag 0x1 and schedules a
 * rebind, and executeBindings then applies the visibility and the colors.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class NameInputBinding extends PhoneInputBinding {

    public static final  ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final  SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new  SparseIntArray();
        sViewsWithIds.put(com.yukon.streamvision2.R.id.title, 3);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.nameInput, 4);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.cancel, 5);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.save, 6);
    }
    // 0x1: enabled changed, 0x2: full rebind
    public long mDirtyFlags = -1L;
    // views
    public final  ConstraintLayout root;

    public  NameInputBinding(
             androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0, two tagged views at 1 and 2, and four ID-mapped views at 3
        // through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public  NameInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[5]
            , (TextView) bindings[2]
            , (TextInputEditText) bindings[4]
            , (TextInputLayout) bindings[1]
            , (MaterialButton) bindings[6]
            , (TextView) bindings[3]
            );
        // Clears the binding tags on the views that mapBindings located by tag, now that they are
        // stored in fields.
        this.errorDescription.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.inputLayout.setTag(null);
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
                // A full invalidation uses 0x2 rather than 0x1. Because executeBindings tests the
                // mask 0x3, both a full rebind and an enabled change reach the view updates.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 30 is handled here. Any other id returns false, so the caller can tell that the
        // variable was not accepted.
        if (30 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabled(Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setEnabled that arrives during
        // this pass sets them again and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean enabled = this.enabled;
        int enabledViewVISIBLEViewINVISIBLE = 0;
        int inputLayoutBoxStrokeColorAndroidColorAttrColorPrimaryViewCOLORDELETE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // safeUnbox turns a null enabled into false. Before any value is set, the error
                // text is therefore INVISIBLE and the stroke uses bluePrimary.
                boolean safeUnboxEnabled = ViewDataBinding.safeUnbox(enabled);
                if((dirtyFlags & 0x3L) != 0) {
                    if(safeUnboxEnabled) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }
                // read enabled ? @color/colorDelete : @color/bluePrimary
                inputLayoutBoxStrokeColorAndroidColorAttrColorPrimaryViewCOLORDELETE = ViewDataBinding.getColorFromResource(this.inputLayout, safeUnboxEnabled ? com.yukon.streamvision2.R.color.colorDelete : com.yukon.streamvision2.R.color.bluePrimary);
                // read enabled ? View.VISIBLE : View.INVISIBLE
                enabledViewVISIBLEViewINVISIBLE = safeUnboxEnabled ? View.VISIBLE : View.INVISIBLE;
        }
        // Example: from cleared flags, setEnabled(true) sets the flags to 0x1, and 0x1 & 0x3 is
        // non-zero. The error description becomes VISIBLE, and the box stroke and hint text both
        // take colorDelete.
        if ((dirtyFlags & 0x3L) != 0) {
            this.errorDescription.setVisibility(enabledViewVISIBLEViewINVISIBLE);
            this.inputLayout.setBoxStrokeColor(inputLayoutBoxStrokeColorAndroidColorAttrColorPrimaryViewCOLORDELETE);
            this.inputLayout.setHintTextColor(androidx.databinding.adapters.Converters.convertColorToColorStateList(inputLayoutBoxStrokeColorAndroidColorAttrColorPrimaryViewCOLORDELETE));
        }
    }
}
