/*
 * Abstract holder for a device row's icon and status views, with a LiveData of DeviceView that
 * subclasses store and observe through setDevice.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import by.pellarex.devices.db.DeviceView;

public abstract class DeviceItemBinding3 extends ViewDataBinding {
    public final AppCompatImageView iconView;
    public final AppCompatTextView deviceStatus;
    /**
     * Holds the LiveData itself, not its current value; getDevice returns it as is, and it is null
     * until assigned.
     */
    protected LiveData<DeviceView> device;
    public LiveData<DeviceView> getDevice() {
      return device;
    }

    public DeviceItemBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView deviceStatus, AppCompatImageView iconView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceStatus = deviceStatus;
        this.iconView = iconView;
    }

    public abstract void setDevice(LiveData<DeviceView> Device);

}
