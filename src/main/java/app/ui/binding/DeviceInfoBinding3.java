/*
 * Binds a device detail screen to a DeviceFirmwareViewModel: the view model is set through
 * setVariable or setViewModel, and its DeviceUpdateState is observed in the single observable
 * slot, where each property change sets one bit in mDirtyFlags. executeBindings takes and clears
 * those bits, re-reads only the state properties whose masks match, and writes them into the
 * collapsing toolbar title and subtitle, the preview image, the two switches and the text rows.
 * Three IndexedClickListener instances, numbered 1 to 3, call back into onItemClick, which
 * forwards taps on the auto-download switch, the auto-connect row and the remove-device row to the
 * view model that is current at tap time. Writes to the dirty bits happen under the binding's own
 * lock, while reading the view model and updating views happens outside it.
 */
package app.ui.binding;

import android.view.View;

import app.ui.listeners.IndexedClickListener;
import app.ui.bind.BindingsKt;
import app.ui.bind.ImageBindingsKt;
import app.ui.devicedetail.ConnectionStatus;
import app.ui.devicedetail.DeviceFirmwareViewModel;
import app.ui.devicedetail.DeviceUpdateState;

public class DeviceInfoBinding3  extends DeviceFirmwareBindingBase implements IndexedClickListener.ItemClickHandler {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to their slot in the 38-entry bindings
     * array, covering slots 12 to 37; slots 0 to 11 are the root and the views that binding
     * expressions write to.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.yukon.streamvision2.R.id.appBarLayout, 12);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.toolbar, 13);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.automatic_update_divider, 14);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.automatic_update_hint, 15);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.software_version_label, 16);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.newFirmware, 17);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.newFirmwareTitle, 18);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.newFirmwareSize, 19);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.newFirmwareDescription, 20);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.software_version_divider, 21);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.software_update_group, 22);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.icons, 23);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.software_update_icon, 24);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.downloadProgress, 25);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.software_update_label, 26);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.firmware_update_warning_icon, 27);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.software_update_divider, 28);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.remove_device_icon, 29);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.remove_device_label, 30);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.remove_device_divider, 31);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.brand_name_label, 32);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.brand_name_divider, 33);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.serial_number_label, 34);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.serial_number_divider, 35);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.hardware_version_label, 36);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.hardware_version_divider, 37);
    }
    // views
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mRoot;
    // listeners
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback1;

    /**
     * Lets mapBindings walk the inflated root and fill 38 slots, then hands that array to the
     * constructor below.
     */
    public DeviceInfoBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * The literal 1 tells the base class to track one observable slot, which executeBindings later
     * fills with the DeviceUpdateState. Each cast must match the real view type at that slot,
     * otherwise construction throws ClassCastException.
     */
    public DeviceInfoBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (android.view.View) bindings[6]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[5]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            , (android.view.View) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.appbar.SubtitleCollapsingToolbarLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (android.view.View) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[28]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[13]
            );
        // Clears the tags that mapBindings used to find the bound views, so those tags do not stay
        // visible to other code that reads view tags.
        this.autoConnectDivider.setTag(null);
        this.autoConnectRow.setTag(null);
        this.autoDownloadSwitch.setTag(null);
        this.brandNameText.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.descriptionText.setTag(null);
        this.devicePreview.setTag(null);
        this.hardwareVersionText.setTag(null);
        this.mRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mRoot.setTag(null);
        this.removeDeviceRow.setTag(null);
        this.serialText.setTag(null);
        this.softwareVersionText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback3 = new IndexedClickListener(this, 3);
        // The number given to each listener is the viewId that onItemClick switches on: 1 for the
        // auto-download switch, 2 for the auto-connect row, 3 for the remove-device row.
        mCallback2 = new IndexedClickListener(this, 2);
        mCallback1 = new IndexedClickListener(this, 1);
        // Leaves only the full-invalidation bit pending, so the first executeBindings pass reads
        // every value and attaches the three listeners.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x2000 instead of adding it. Every mask tested in
     * executeBindings contains 0x2000, so the next pass re-reads and re-applies every value, no
     * matter which bits were set before.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * True from the moment any bit is set until the executeBindings pass that clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 67 is accepted. Any other id returns false, so the caller knows this layout
     * has no such variable. A value of the wrong type throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (67 == variableId) {
            setViewModel((DeviceFirmwareViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x2, which every property mask includes, so the next pass re-reads all values from
     * the new view model. The state object is not observed here; executeBindings moves the slot 0
     * registration to it.
     */
    public void setViewModel(DeviceFirmwareViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    /**
     * Only slot 0, the DeviceUpdateState, is ever registered. A change reported for any other slot
     * returns false and causes no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((DeviceUpdateState) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id of the observed DeviceUpdateState into one dirty bit. Field id 0 means
     * the whole object changed and sets 0x1, which every per-property mask includes, so all values
     * are re-read. Returning true asks for a rebind; an unknown id returns false and leaves the
     * views unchanged.
     */
    public final boolean onChangeViewModel(DeviceUpdateState ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 23) {
            // name
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 25) {
            // connectionStatus
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 21) {
            // deviceView
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 3) {
            // autoDownloadFirmware
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 58) {
            // softwareVersion
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1) {
            // autoConnect
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 2) {
            // hasSsid
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 6) {
            // brand
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 52) {
            // serial
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 29) {
            // hardwareVersion
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 22) {
            // description
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the bits under the lock. A change that arrives while views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When the view model or its state is null, these defaults remain: null strings and false
        // booleans. Because hasSsid stays false, the auto-connect row and divider become GONE.
        int autoConnectVisibility = 0;
        java.lang.String stringValueSoftwareVersion = null;
        boolean boolValueAutoDownloadFirmware = false;
        boolean boolValueHasSsid = false;
        java.lang.String stringValueName = null;
        boolean boolValueAutoConnect = false;
        java.lang.String stringValueHardwareVersion = null;
        DeviceFirmwareViewModel viewModel = this.viewModel;
        ConnectionStatus viewModelConnectionStatus = null;
        java.lang.String stringValueBrand = null;
        DeviceUpdateState viewModelDeviceState = null;
        java.lang.String viewModelDeviceStateDescription = null;
        by.pellarex.devices.db.DeviceView viewModelDeviceStateDeviceView = null;
        java.lang.String stringValueSerial = null;

        // 0x3fff covers bits 0 to 13, so any pending change at all leads into the read phase.
        if ((dirtyFlags & 0x3fffL) != 0) {


                // The state is fetched again on every pass, so a different state object from the
                // view model is picked up as soon as any bit is set.
                if (viewModel != null) {
                    // read viewModel.deviceState
                    viewModelDeviceState = viewModel.getDeviceState();
                }
            // Moves the slot 0 observer to the current state object. With null, the previous
            // registration is dropped, so changes on an old state no longer mark this binding
            // dirty.
            updateRegistration(0, viewModelDeviceState);


            // Each property mask is its own bit plus 0x2000, 0x2 and 0x1, so the value is re-read
            // on full invalidation, a new view model, a whole-state change, or its own change.
            // Example: only the name changes, so dirtyFlags is 0x4; 0x2023 & 0x4 is 0, so the
            // auto-download value is neither read nor written, while 0x2007 matches and the title
            // is updated.
            if ((dirtyFlags & 0x2023L) != 0) {

                    if (viewModelDeviceState != null) {
                        // read viewModel.deviceState.autoDownloadFirmware
                        boolValueAutoDownloadFirmware = viewModelDeviceState.getAutoDownloadFirmware();
                    }
            }
            if ((dirtyFlags & 0x2103L) != 0) {

                    if (viewModelDeviceState != null) {
                        // read viewModel.deviceState.hasSsid
                        boolValueHasSsid = viewModelDeviceState.getHasSsid();
                    }
                if((dirtyFlags & 0x2103L) != 0) {
                    if(boolValueHasSsid) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read viewModel.deviceState.hasSsid ? View.VISIBLE : View.GONE
                    autoConnectVisibility = ((boolValueHasSsid) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x2007L) != 0) {

                    if (viewModelDeviceState != null) {
                        // read viewModel.deviceState.name
                        stringValueName = viewModelDeviceState.getName();
                    }
            }
            if ((dirtyFlags & 0x2083L) != 0) {

                    if (viewModelDeviceState != null) {
                        // read viewModel.deviceState.autoConnect
                        boolValueAutoConnect = viewModelDeviceState.getAutoConnect();
                    }
            }
            // Mask 0x200b includes bit 0x8, so a connection status change refreshes only the
            // subtitle, not the title or other rows.
            if ((dirtyFlags & 0x200bL) != 0) {

                    if (viewModelDeviceState != null) {
                        // read viewModel.deviceState.connectionStatus
                        viewModelConnectionStatus = viewModelDeviceState.getConnectionStatus();
                    }
            }
            if ((dirtyFlags & 0x2013L) != 0) {

                    if (viewModelDeviceState != null) {
                        // read viewModel.deviceState.deviceView
                        viewModelDeviceStateDeviceView = viewModelDeviceState.getDeviceView();
                    }
            }
            if ((dirtyFlags & 0x2043L) != 0) {

                    if (viewModelDeviceState != null) {
                        // read viewModel.deviceState.softwareVersion
                        stringValueSoftwareVersion = viewModelDeviceState.getSoftwareVersion();
                    }
            }
            if ((dirtyFlags & 0x2203L) != 0) {

                    if (viewModelDeviceState != null) {
                        // read viewModel.deviceState.brand
                        stringValueBrand = viewModelDeviceState.getBrand();
                    }
            }
            if ((dirtyFlags & 0x2403L) != 0) {

                    if (viewModelDeviceState != null) {
                        // read viewModel.deviceState.serial
                        stringValueSerial = viewModelDeviceState.getSerial();
                    }
            }
            if ((dirtyFlags & 0x2803L) != 0) {

                    if (viewModelDeviceState != null) {
                        // read viewModel.deviceState.hardwareVersion
                        stringValueHardwareVersion = viewModelDeviceState.getHardwareVersion();
                    }
            }
            if ((dirtyFlags & 0x3003L) != 0) {

                    if (viewModelDeviceState != null) {
                        // read viewModel.deviceState.description
                        viewModelDeviceStateDescription = viewModelDeviceState.getDescription();
                    }
            }
        }
        // Uses the same mask as the hasSsid read above, so the visibility applied here was always
        // computed in this same pass.
        if ((dirtyFlags & 0x2103L) != 0) {

            this.autoConnectDivider.setVisibility(autoConnectVisibility);
            this.autoConnectRow.setVisibility(autoConnectVisibility);
        }
        // The checked state of the auto-connect row follows autoConnect from the state and is
        // rewritten only when that value, the state or the view model changes.
        if ((dirtyFlags & 0x2083L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.autoConnectRow, boolValueAutoConnect);
        }
        // The listeners never change, so they are attached only on full invalidation, that is in
        // the constructor or after invalidateAll, and not on every pass.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.autoConnectRow.setOnClickListener(mCallback2);
            this.autoDownloadSwitch.setOnClickListener(mCallback1);
            this.removeDeviceRow.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x2023L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.autoDownloadSwitch, boolValueAutoDownloadFirmware);
        }
        if ((dirtyFlags & 0x2203L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandNameText, stringValueBrand);
        }
        if ((dirtyFlags & 0x2007L) != 0) {

            // The title comes from the device name. The subtitle is set separately from the
            // connection status, so each can change without rewriting the other.
            this.collapsingToolbar.setTitle(stringValueName);
        }
        if ((dirtyFlags & 0x200bL) != 0) {

            BindingsKt.setSubtitleTextFromDeviceSubtitle(this.collapsingToolbar, viewModelConnectionStatus);
        }
        // Mask 0x3003 pairs the description text with bit 0x1000, the description property.
        if ((dirtyFlags & 0x3003L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelDeviceStateDescription);
        }
        if ((dirtyFlags & 0x2013L) != 0) {

            // The preview image is refreshed only when deviceView, the state or the view model
            // changes, since mask 0x2013 contains bit 0x10.
            ImageBindingsKt.setDevicePreview(this.devicePreview, viewModelDeviceStateDeviceView);
        }
        if ((dirtyFlags & 0x2803L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hardwareVersionText, stringValueHardwareVersion);
        }
        if ((dirtyFlags & 0x2403L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serialText, stringValueSerial);
        }
        if ((dirtyFlags & 0x2043L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.softwareVersionText, stringValueSoftwareVersion);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int viewId, android.view.View callbackArg_0) {

        // viewId is the number given to each IndexedClickListener in the constructor. The view
        // model is read at tap time, so a tap before setViewModel, or after it is set to null,
        // does nothing.
        switch(viewId) {
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                DeviceFirmwareViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.removeDevice();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                DeviceFirmwareViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.toggleAutoConnect();
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                DeviceFirmwareViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.toggleAutoDownload();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.deviceState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.deviceState.name
        flag 3 (0x8L): viewModel.deviceState.connectionStatus
        flag 4 (0x10L): viewModel.deviceState.deviceView
        flag 5 (0x20L): viewModel.deviceState.autoDownloadFirmware
        flag 6 (0x40L): viewModel.deviceState.softwareVersion
        flag 7 (0x80L): viewModel.deviceState.autoConnect
        flag 8 (0x100L): viewModel.deviceState.hasSsid
        flag 9 (0x200L): viewModel.deviceState.brand
        flag 10 (0x400L): viewModel.deviceState.serial
        flag 11 (0x800L): viewModel.deviceState.hardwareVersion
        flag 12 (0x1000L): viewModel.deviceState.description
        flag 13 (0x2000L): null
        flag 14 (0x4000L): viewModel.deviceState.hasSsid ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.deviceState.hasSsid ? View.VISIBLE : View.GONE
    flag mapping end*/
}
