package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import by.pellarex.devices.db.DeviceView;

import com.google.android.material.button.MaterialButton;

import app.ui.bind.BindingsKt;
import androidx.databinding.DataBindingComponent;

/**
 * Drives the device banners from the devices LiveData. Bit 0x1 means devices changed, and bit 0x2
 * means a full rebind.
 */
public class DeviceActionsBindingImpl extends DeviceActionsBinding {


  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only slot 4 is mapped to an id. It is passed on as downloadSV.
    sViewsWithIds.put(com.yukon.streamvision2.R.id.downloadSV, 4);
  }


  public long mDirtyFlags = -1L;

  public DeviceActionsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 5 slots, 0 to 4, as used by the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public DeviceActionsBindingImpl(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
    // There is one local field, slot 0, for the devices LiveData. The slots map as 3
    // actionsLayout, 4 downloadSV, 0 contentLayout, 2 storageArea and 1 viewfinderArea.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[3]
        , (MaterialButton) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (AppCompatButton) bindings[2]
        , (AppCompatButton) bindings[1]
    );
    this.actionsLayout.setTag(null);
    this.contentLayout.setTag(null);
    this.storageArea.setTag(null);
    this.viewfinderArea.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 is set only here. The 0x3 mask in executeBindings() treats it like a devices change, so the
      // banners refresh.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Local field 0 is the one setDevices passes to f0. Any other id is ignored.
        return onChangeDevices((LiveData<DeviceView>) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 21 is accepted, the same id setDevices passes to g. Any other id returns false and
    // leaves the variable unchanged.
    if (21 == variableId) {
      setDevices((LiveData<DeviceView>) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDevices(LiveData<DeviceView> devices) {
    updateLiveDataRegistration(0, devices);
    this.devices = devices;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  /**
   * Only fieldId 0 marks bit 0x1 and asks for a rebind. Other field ids return false.
   */
  public final boolean onChangeDevices(LiveData<DeviceView> Devices, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are snapshotted and cleared under the lock. A change that arrives while binding
    // re-marks the flags for the next pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<DeviceView> devices = this.devices;
    // 0x3 combines 0x1, a devices change, with 0x2, set by invalidateAll(). Either one refreshes the banners.
    final long devicesDirtyMask = 0x3L;
    DeviceView devicesValue = null;

    // A null LiveData or an empty value leaves devicesValue null. The banner setters then receive
    // null.
    if ((dirtyFlags & devicesDirtyMask) != 0 && devices != null) {
      devicesValue = devices.getValue();
    }
    // actionsLayout gets the not-supported banner. Both storageArea and viewfinderArea get the
    // supported one.
    if ((dirtyFlags & devicesDirtyMask) != 0) {
      BindingsKt.setDeviceNotSupportedBanner(this.actionsLayout, devicesValue);
      BindingsKt.setDeviceSupportedBanner(this.storageArea, devicesValue);
      BindingsKt.setDeviceSupportedBanner(this.viewfinderArea, devicesValue);
    }
  }
}
