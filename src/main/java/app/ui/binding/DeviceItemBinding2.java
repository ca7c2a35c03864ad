/*
 * Binds one device row of a list, showing the device's preview, name, serial label and update
 * marker. A connected marker is shown when the device's serial equals the handler's selected
 * serial. setDeviceView() and setHandler() store the two variables, set bits 0x2 and 0x4 and
 * request a rebind; a change of the handler's serial observable sets 0x1 through onFieldChange(),
 * and invalidateAll() sets 0x8. executeBindings() takes and clears the bits under the object lock
 * and refreshes only the views whose inputs changed. onItemClick() turns ids 1 and 2, the ids the
 * two IndexedClickListener fields are created with, into connect and disconnect calls on the
 * handler.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.bind.ImageBindingsKt;
import app.ui.bind.ViewAnimationsKt;
import app.files.sync.SettingsViewModel;
import app.ui.listeners.IndexedClickListener;

import by.pellarex.devices.db.DeviceCatalogModel;
import by.pellarex.devices.db.DeviceView;
import by.pellarex.devices.db.FirmwareModel;

import com.daimajia.swipe.SwipeLayout;
import com.yukon.streamvision2.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

public class DeviceItemBinding2 extends DeviceItemBinding implements IndexedClickListener.ItemClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Dirty bits: 0x1 selected serial changed, 0x2 device replaced, 0x4 handler replaced, 0x8 full
     * rebind. Each read and write is under synchronized(this), so a bit set while
     * executeBindings() runs is kept for the next pass.
     */
    public long mDirtyFlags;

    /**
     * Created with id 2, which onItemClick() maps to disconnectDevice; attached to contentLayout
     * in the full-rebind pass.
     */
    public final View.OnClickListener deleteListener;
    public final ConstraintLayout contentLayout;

    /**
     * Created with id 1, which onItemClick() maps to connectDevice; attached to itemLayout in the
     * full-rebind pass.
     */
    public final View.OnClickListener openListener;
    public final SwipeLayout swipeLayout;

    static {
        // The delete label and the arrow are found by id and placed in slots 8 and 9 of the mapped
        // array; the other slots come from binding tags.
        sViewsWithIds.put(R.id.deleteDevice, 8);
        sViewsWithIds.put(R.id.device_arrow, 9);
    }

    public DeviceItemBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));

    }

    public DeviceItemBinding2(DataBindingComponent bindingComponent, View view, Object[] object) {
        // The 1 matches the single observable slot, slot 0, handled in onFieldChange().
        super(bindingComponent, view, 1,
                (LinearLayout) object[1],
                (AppCompatImageView) object[7],
                (TextView) object[8],
                (AppCompatImageView) object[9],
                (AppCompatImageView) object[3],
                (TextView) object[5],
                (TextView) object[6],
                (AppCompatImageView) object[4]);
        this.mDirtyFlags = -1L;

        this.itemLayout.setTag(null);
        this.connectedIcon.setTag(null);
        this.devicePreview.setTag(null);
        this.nameLabel.setTag(null);
        this.serialLabel.setTag(null);
        this.swipeLayout = (SwipeLayout) object[0];
        this.swipeLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) object[2];
        this.contentLayout.setTag(null);
        this.updateIcon.setTag(null);
        setRootTag(view);

        // The listeners are built before invalidateAll(), so the first pass, which runs the 0x8
        // block, has both ready to attach.
        this.deleteListener = new IndexedClickListener(this, 2);
        this.openListener = new IndexedClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 requests a full rebind, including the click listeners
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int n, Object object, int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onSerialChanged((ObservableField<String>) object, n2);
            }
        }
    }

    /**
     * Reads device and handler at tap time, so the latest values from setVariable() are used. With
     * a null handler the tap does nothing, and a null device is passed on as is. Any id other than
     * 1 or 2 is ignored.
     */
    @Override
    public final void onItemClick(int viewId, View view) {
        switch (viewId) {
            default: {
                return;
            }
            case 2: {
                DeviceView view2 = this.device;
                SettingsViewModel settingsHandler = this.handler;
                boolean hasHandler = settingsHandler != null;
                if (hasHandler) {
                    settingsHandler.disconnectDevice(view2);
                    return;
                }
                break;
            }
            case 1: {
                DeviceView view3 = this.device;
                SettingsViewModel settingsHandler = this.handler;
                boolean hasHandler = settingsHandler != null;
                if (hasHandler == true) {
                    settingsHandler.connectDevice(view3);
                    break;
                }
            }
        }
    }

    /**
     * Ids 35 and 67 match the ids the setters pass to notifyPropertyChanged(); any other id
     * returns false as not handled. A value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int n, Object object) {
        if (35 == n) {
            setDeviceView((DeviceView) object);
        } else if (67 == n) {
            setHandler((SettingsViewModel) object);
        } else {
            return false;
        }
        return true;
    }

    /**
     * ObservableField reports each change with id 0, so only that id marks bit 0x1. A true result
     * tells the data-binding framework that a rebind is needed.
     */
    public final boolean onSerialChanged(ObservableField<String> observableField, int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only stores the device and marks bit 0x2; the views change on the next executeBindings()
     * pass, which requestRebind() schedules.
     */
    public void setDeviceView(DeviceView deviceView) {
        device = deviceView;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * Marks bit 0x4, which reaches only the serial comparison and the marker; the name, the labels
     * and the preview stay until the device changes or a full rebind runs.
     */
    public void setHandler(SettingsViewModel settingsViewModel) {
        handler = settingsViewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long l;
        DeviceCatalogModel deviceCatalogModel;
        DeviceView deviceView;
        SettingsViewModel settingsViewModel;
        String nameText;
        FirmwareModel firmwareModel;
        String selectedSerial;
        deviceCatalogModel = null;
        String serialText = null;
        String deviceName = null;
        String deviceSerialNum = null;
        selectedSerial = null;
        nameText = null;
        firmwareModel = null;
        boolean isNameNull = false;
        int iconVisibility = 0;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        deviceView = this.device;
        settingsViewModel = this.handler;

        if ((l & 0xF) != 0L) {
            boolean sameSerial = false;
            // Name, firmware and the labels depend only on the device, so they are read when bit
            // 0x2 or the full-rebind bit 0x8 is set.
            if ((l & 0xA) != 0L) {
                if (deviceView != null) {
                    deviceCatalogModel = deviceView.getInfo();
                    firmwareModel = deviceView.getFirmware();
                }
                if (deviceCatalogModel != null) {
                    deviceName = deviceCatalogModel.getName();
                }
                isNameNull = deviceName == null;
                if ((l & 0xA) != 0L) {
                    if (isNameNull) {
                        l |= 0x80L;
                    } else {
                        l |= 0x40L;
                    }
                }
            }
            // Read outside the 0xA check because the marker compares this serial with the selected
            // one, so a change of the observable (0x1) or of the handler (0x4) also needs it.
            if (deviceView != null) {
                deviceSerialNum = deviceView.getDeviceSerial();
            }
            ObservableField<String> serialObservable = null;
            if (settingsViewModel != null) {
                serialObservable = settingsViewModel.getSerialNumber();
            }

            // Slot 0 is handed the handler's observable, or null, on each pass. onFieldChange() routes its
            // changes to onSerialChanged.
            updateRegistration(0, serialObservable);
            if ((l & 0xA) != 0L) {
                Resources res = this.serialLabel.getResources();
                String format = res.getString(R.string.devices_launch_sn);
                serialText = String.format(format, deviceSerialNum);
            }
            if (serialObservable != null) {
                selectedSerial = serialObservable.get();
            }
            // Example: device serial "A1" and selected "A1" give true and a visible marker, while
            // a different selected value gives false. A null device serial also gives false, even
            // when the selected value is null.
            if (deviceSerialNum != null) {
                sameSerial = deviceSerialNum.equals(selectedSerial);
            }

            if ((l & 0xF) != 0L) {
                if (sameSerial) {
                    l |= 0x20L;
                } else {
                    l |= 0x10L;
                }
            }
            // The marker is shown only for the device whose serial matches the selected one
            if (sameSerial == true) {
                iconVisibility = 0;
            } else {
                iconVisibility = 8;
            }
        }
        if ((l & 0xA) != 0L) {
            // A device without catalog info, or with a null catalog name, shows the
            // devices_unrecognized string.
            if (isNameNull) {
                nameText = this.nameLabel.getResources().getString(R.string.devices_unrecognized);
            } else {
                nameText = deviceName;
            }
        }
        // Listeners are attached only on the full-rebind bit, so this happens after construction
        // and after each invalidateAll().
        if ((l & 0x8) != 0L) {
            this.itemLayout.setOnClickListener(this.openListener);
            this.contentLayout.setOnClickListener(this.deleteListener);
        }
        if ((0xF & l) != 0L) {
            this.connectedIcon.setVisibility(iconVisibility);
        }
        // A null device sends null to setDevicePreview and to showUpdate, and the empty labels are
        // then written.
        if ((l & 0xA) != 0L) {
            ImageBindingsKt.setDevicePreview(this.devicePreview, deviceView);
            TextViewBindingAdapter.setText(this.nameLabel, nameText);
            TextViewBindingAdapter.setText(this.serialLabel, serialText);
            ViewAnimationsKt.showUpdate(this.updateIcon, firmwareModel);
        }
    }
}
