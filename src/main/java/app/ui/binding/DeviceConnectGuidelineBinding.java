/*
 * Follows the same device flow as DeviceConnectBinding, for a layout that adds two guidelines. One
 * device LiveData is handed to two included bindings. A change in it or in either child sets a
 * dirty bit through onFieldChange. executeBindings clears the bits under the lock, pushes the
 * LiveData down when bit 0x4 or 0x8 is present, and then runs both children's passes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import by.pellarex.devices.db.DeviceView;

import com.google.android.material.appbar.MaterialToolbar;

public class DeviceConnectGuidelineBinding extends ToolbarBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Six slots: the root at 0, the two layouts included inside it at 1 and 2, and then, by
        // view id, the toolbar, the center guideline and the buttons guideline at 3, 4 and 5.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(0, new String[] {"fragment_connect_info", "fragment_connect_buttons"}, new int[] {1, 2}, new int[] {com.yukon.streamvision2.R.layout.fragment_connect_info, com.yukon.streamvision2.R.layout.fragment_connect_buttons});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.yukon.streamvision2.R.id.toolbar, 3);
        VIEW_IDS.put(com.yukon.streamvision2.R.id.centerGuideline, 4);
        VIEW_IDS.put(com.yukon.streamvision2.R.id.buttonsGuideline, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public DeviceConnectGuidelineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }
    public DeviceConnectGuidelineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5, the buttons guideline, and slot 4, the center guideline, fill the two guideline
        // parameters in that order. Slot 2 goes in as the DeviceActionsBinding and slot 1 as the
        // DeviceItemBinding3.
        super(bindingComponent, root, 3
            , (app.ui.binding.DeviceActionsBinding) bindings[2]
            , (Guideline) bindings[5]
            , (Guideline) bindings[4]
            , (app.ui.binding.DeviceItemBinding3) bindings[1]
            , (MaterialToolbar) bindings[3]
            );
        setContainedBinding(this.buttons);
        setContainedBinding(this.footerSection);
        this.rootLayout = (ConstraintLayout) bindings[0];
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
        if (footerSection.hasPendingBindings()) {
            return true;
        }
        if (buttons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every bit with 0x8, and invalidates both children in the same call, so all
            // three are rebound together on the next pass.
            dirtyFlags = 0x8L;
        }
        footerSection.invalidateAll();
        buttons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 receives a DeviceActionsBinding, case 1 a DeviceItemBinding3 and case 2 the
        // device LiveData; an unknown local id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((DeviceActionsBinding) object, fieldId);
            case 1 :
                return onChangeButtons((DeviceItemBinding3) object, fieldId);
            case 2 :
                return onChangeDeviceView((androidx.lifecycle.LiveData<by.pellarex.devices.db.DeviceView>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footerSection.setLifecycleOwner(lifecycleOwner);
        buttons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 21 maps to setDevice. For any other id nothing changes, and false tells the
        // caller that the variable does not belong to this binding.
        if (21 == variableId) {
            setDevice((androidx.lifecycle.LiveData<by.pellarex.devices.db.DeviceView>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDevice(@Nullable LiveData<DeviceView> Device) {
        // Null clears the observation in local field 2; a new LiveData replaces the old one there,
        // so only the current one reaches onFieldChange.
        updateLiveDataRegistration(2, Device);
        this.device = Device;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Only fieldId 0 of a child sets its bit, 0x1 here or 0x2 in onChangeButtons. Those bits are
     * outside 0xc, so they only lead to another run of the children's passes.
     */
    public final boolean onChangeInfo(app.ui.binding.DeviceActionsBinding Info, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeButtons(app.ui.binding.DeviceItemBinding3 Buttons, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeDeviceView(LiveData<DeviceView> DeviceView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<by.pellarex.devices.db.DeviceView> device = this.device;
        by.pellarex.devices.db.DeviceView deviceViewGetValue = null;

        // Example: after setDevice the copy is 0x4, and 0x4 & 0xc is 0x4, so the device is pushed.
        // A copy of 0x2 from a child change gives 0 and skips it.
        if ((dirtyFlags & 0xcL) != 0) {

                if (device != null) {
                    // the value is read but not bound to any view
                    deviceViewGetValue = device.getValue();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.buttons.setDevices(device);
            this.footerSection.setDevice(device);
        }
        // These run on every pass, so a child with its own pending bits is brought up to date even
        // when this binding had nothing to push.
        executeBindingsOn(footerSection);
        executeBindingsOn(buttons);
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): DeviceActionsBinding include
        flag 1 (0x2L): DeviceItemBinding3 include
        flag 2 (0x4L): device
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
