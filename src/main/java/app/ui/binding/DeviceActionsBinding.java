/*
 * Declares the device-actions screen binding, with an actions LinearLayout, a download button, a
 * content layout, two AppCompatButton areas and a devices LiveData. getDevices only reads the
 * protected field, which starts as null. Subclasses supply setDevices.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import by.pellarex.devices.db.DeviceView;

import com.google.android.material.button.MaterialButton;

public abstract class DeviceActionsBinding extends ViewDataBinding {

    // values
    protected LiveData<DeviceView> devices;
    public LiveData<DeviceView> getDevices() {
      return devices;
    }
    // views
    public final LinearLayout actionsLayout;
    public final MaterialButton downloadSV;
    public final ConstraintLayout contentLayout;
    public final AppCompatButton storageArea;
    public final AppCompatButton viewfinderArea;

    public DeviceActionsBinding(Object bindingComponent, View root, int localFieldCount,
                                LinearLayout actionsLayout, MaterialButton downloadSV, ConstraintLayout contentLayout, AppCompatButton storageArea, AppCompatButton viewfinderArea) {
        super(bindingComponent, root, localFieldCount);
        this.actionsLayout = actionsLayout;
        this.downloadSV = downloadSV;
        this.contentLayout = contentLayout;
        this.storageArea = storageArea;
        this.viewfinderArea = viewfinderArea;
    }

    /**
     * In DeviceActionsBindingImpl this registers the LiveData in local field slot 0, stores it,
     * sets dirty bit 0x1 and requests a rebind.
     */
    public abstract void setDevices(LiveData<DeviceView> devices);

}
