/*
 * Binds a connect screen made of a root ConstraintLayout, a toolbar and two included layouts, and
 * hands one device LiveData to both included bindings. setDevice registers the LiveData and sets a
 * dirty bit. Changes in the LiveData or in either child reach onFieldChange, which also sets a
 * bit. executeBindings takes and clears the bits under the lock; when the device bit or the
 * full-invalidate bit is set, it passes the LiveData down, and then it always runs the children's
 * own passes. The lifecycle owner and full invalidation are forwarded to both children.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import by.pellarex.devices.db.DeviceView;

import com.google.android.material.appbar.MaterialToolbar;

public class DeviceConnectBinding extends ToolbarBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Four slots: setIncludes(0, ...) puts the two layouts included inside slot 0, the root,
        // into slots 1 and 2, and VIEW_IDS puts the toolbar in slot 3.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0, new String[] {"fragment_connect_info", "fragment_connect_buttons"}, new int[] {1, 2}, new int[] {com.yukon.streamvision2.R.layout.fragment_connect_info, com.yukon.streamvision2.R.layout.fragment_connect_buttons});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.yukon.streamvision2.R.id.toolbar, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public DeviceConnectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }
    public DeviceConnectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 matches local fields 0 to 2 in onFieldChange. Slot 2 goes in as the
        // DeviceActionsBinding and slot 1 as the DeviceItemBinding3. The two nulls fill the slots
        // that DeviceConnectGuidelineBinding fills with guidelines.
        super(bindingComponent, root, 3
            , (app.ui.binding.DeviceActionsBinding) bindings[2]
            , null
            , null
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
            // Overwrites rather than ORs. 0x8 alone passes the 0xc test in executeBindings, so the
            // next pass pushes the device to both children even if setDevice was never called.
            dirtyFlags = 0x8L;
        }
        footerSection.invalidateAll();
        buttons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 and 1 are the included bindings and 2 is the LiveData registered in
        // setDevice. Only fieldId 0 sets a bit; any other field or local id returns false and asks
        // for no rebind.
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
        // Registering in local field 2 replaces any earlier LiveData there, so only the current
        // one's emissions reach onFieldChange case 2. Passing null drops the observation.
        updateLiveDataRegistration(2, Device);
        this.device = Device;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Each handler sets one bit: 0x1 here, 0x2 for the DeviceItemBinding3, 0x4 for the device.
     * Bits 0x1 and 0x2 lie outside the 0xc mask, so they cause no new setDevice calls on the
     * children, only another run of their passes.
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

        // 0xc covers bits 2 and 3. For example, a copy of 0x4 after setDevice or of 0x8 after
        // invalidateAll passes this test, while 0x1 alone gives 0 and skips it.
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
        // These calls run on every pass whatever bits were set, so pending work in either child is
        // flushed together with this binding.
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
