/*
 * Binds an observed device LiveData to a status text and a preview icon. setDevice registers the
 * LiveData at local slot 0 and marks it dirty, so both the first assignment and each later emitted
 * value lead to executeBindings. That pass reads the current DeviceView, picks the text and hands
 * the value to the icon binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import by.pellarex.devices.db.DeviceCatalogModel;
import by.pellarex.devices.db.DeviceView;

import com.yukon.streamvision2.R;

import app.ui.bind.ImageBindingsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class DeviceInfoBinding extends DeviceItemBinding3 {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 device, 0x2 full rebind; 0x4/0x8 and 0x10/0x20 are set during a pass to record
     * whether a device value and a name are present.
     */
    public long dirtyFlags = -1;

    public DeviceInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, sViewsWithIds));
    }

    public DeviceInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, for the device LiveData; index 1 is the icon and 2 the status
        // text.
        super(bindingComponent, root, 1, (AppCompatTextView) bindings[2], (AppCompatImageView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        deviceStatus.setTag(null);
        iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((LiveData<DeviceView>) object, fieldId);
        }
        return false;
    }


    /**
     * Only field id 0 marks the device dirty and asks for a rebind.
     */
    public final boolean onChangeData(LiveData<DeviceView> sourceLiveData, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (21 == variableId) {
                setDevice((LiveData<DeviceView>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDevice(LiveData<DeviceView> Data) {
        // Registering at slot 0 moves the observer from any previous LiveData to this one, so each
        // new value calls onChangeData.
        updateLiveDataRegistration(0, Data);
        this.device = Data;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String deviceInfoName = null;
        LiveData<DeviceView> device = this.device;
        DeviceView deviceInfo = null;
        boolean deviceInfoNameNull = false;
        java.lang.String deviceInfoNameEmpty = null;
        boolean deviceInfoNull = false;
        DeviceCatalogModel dataInfo = null;
        // 0x3 covers a device change or a full rebind; a null LiveData and a LiveData with no
        // value both count as no device.
        if ((dirtyFlags & 0x3L) != 0) {
            if (device != null) {
                    deviceInfo = device.getValue();
            }
            deviceInfoNull = (deviceInfo) == null;

            if ((dirtyFlags & 0x3L) != 0) {
                    if (deviceInfoNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
            }
        }
        // the name is only resolved when a device value is present
        if ((dirtyFlags & 0x4L) != 0) {
            // The value is read again because this step is gated by 0x4 alone; a null catalog info
            // or a null name falls back to the unrecognized-device string.
            if (device != null) {
                    deviceInfo = device.getValue();
            }
            if (deviceInfo != null) {
                    dataInfo = deviceInfo.getInfo();
            }
            if (dataInfo != null) {
                    deviceInfoName = dataInfo.getName();
            }
            deviceInfoNameNull = deviceInfoName == null;

            if ((dirtyFlags & 0x4L) != 0) {
                    if (deviceInfoNameNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
            }
            if (deviceInfoNameNull) {
                    deviceInfoName = deviceStatus.getResources().getString(R.string.devices_unrecognized);
            }
        }

        // Example: with no device value the text is set to an empty string, while a device whose
        // catalog info has no name shows the unrecognized-device text; the icon binding receives
        // the value, null included.
        if ((dirtyFlags & 0x3L) != 0) {
                deviceInfoNameEmpty = deviceInfoNull ? "" : deviceInfoName;
                TextViewBindingAdapter.setText(deviceStatus, deviceInfoNameEmpty);
                ImageBindingsKt.setDevicePreview(iconView, deviceInfo);
        }
    }


    static {
        INCLUDES = null;
        sViewsWithIds = null;
    }
}
