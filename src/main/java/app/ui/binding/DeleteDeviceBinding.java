/*
 * Drives the delete-device dialog's texts from one Boolean, checked. setVariable routes id 20 to
 * setChecked and id 30 to a setLoading that does nothing. setChecked sets bit 0x2 and requests a
 * rebind, and executeBindings picks the delete button label and the message from the flag.
 * invalidateAll sets bit 0x4 instead, so both a full invalidation and a checked change pass the
 * 0x6 test and rewrite both texts.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.yukon.streamvision2.R;

public class DeleteDeviceBinding extends ButtonsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the cancel button is found by id, in slot 3. Slots 0–2 (root, message and delete)
        // are located through layout tags, which the constructor then clears.
        sViewsWithIds.put(R.id.cancel, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public DeleteDeviceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the views array, slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public DeleteDeviceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButton) bindings[3], (MaterialButton) bindings[2], (TextView) bindings[1]);
        this.delete.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.message.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell the variable does not belong to this
        // layout.
        if (20 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (30 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        // The field is written before the flag is set, so the rebind reads the new value.
        this.checked = Checked;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // 20 is the same variable id that setVariable accepts; it is passed to
        // notifyPropertyChanged for listeners on this property.
        notifyPropertyChanged(20);
        super.requestRebind();
    }


    // This layout does not bind the loading variable.
    public void setLoading(@Nullable java.lang.Boolean Loading) {
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed together under the lock. A setChecked call that
            // arrives during this pass therefore sets its bit again for the next pass instead of
            // being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String deleteText = null;
        java.lang.String messageText = null;
        java.lang.Boolean checked = this.checked;

        if ((dirtyFlags & 0x6L) != 0) {
            // A null checked unboxes to false, so with no value the dialog shows the plain delete
            // label and the unconnected-device message.
            boolean checkedValue = safeUnbox(checked);
            if ((dirtyFlags & 0x6L) != 0) {
                if (checkedValue) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // a checked device is the connected one, so it is disconnected before deletion
            deleteText = delete.getResources().getString(checkedValue ? R.string.launch_disconnect_and_delete : R.string.devices_delete);
            // Example: checked true puts launch_disconnect_and_delete on the button and
            // launch_delete_current_device_message as the message. Checked false gives
            // devices_delete and setting_delete_unconnected_device_message.
            messageText = checkedValue ? message.getResources().getString(R.string.launch_delete_current_device_message) : message.getResources().getString(R.string.setting_delete_unconnected_device_message);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.delete, deleteText);
            TextViewBindingAdapter.setText(this.message, messageText);
        }
    }
}
