/*
 * Binds one DeviceCatalogModel to a catalog row with an icon, a title and an SKU subtitle.
 * setDevice marks bit 0x1 and requests a rebind. executeBindings copies and clears mDirtyFlags,
 * then, if the device or a full invalidation is dirty, derives both strings and pushes the icon,
 * title and subtitle together. No observables are registered, so a change inside the model shows
 * only after setDevice or invalidateAll runs again.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.bind.ImageBindingsKt;

import com.yukon.streamvision2.R;

public class DeviceCatalogItemBinding2 extends DeviceCatalogItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // appCompatImageView2 is located by id at slot 4 and passed to the parent; nothing in this
        // binding sets it.
        sViewsWithIds.put(R.id.appCompatImageView2, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DeviceCatalogItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, three tagged views at 1 to 3, and the id-only image at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DeviceCatalogItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observable slot count, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough, since every update in executeBindings is guarded by
                // mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 35 is known. Any other id returns false and leaves the model untouched.
        if (35 == variableId) {
            setDevice((by.pellarex.devices.db.DeviceCatalogModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDevice(@Nullable by.pellarex.devices.db.DeviceCatalogModel Device) {
        this.model = Device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        by.pellarex.devices.db.DeviceCatalogModel device = model;
        java.lang.String deviceName = null;
        java.lang.String titleText = null;
        java.lang.String subtitleText = null;
        java.lang.String deviceSku = null;
        boolean deviceNameEqualNull = false;

        // 0x3 means device (0x1) or invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null device both sku and name stay null. The row then shows the
                // unrecognized-device title and the subtitle format applied to null.
                if (device != null) {
                    // read device.sku
                    deviceSku = device.getSku();
                    // read device.name
                    deviceName = device.getName();
                }


                // read String.format(@string/support_devices_sku, device.sku)
                subtitleText = java.lang.String.format(this.subtitleView.getResources().getString(R.string.support_devices_sku), deviceSku);
                // read device.name == null
                deviceNameEqualNull = ((deviceName) == (null));
            if((dirtyFlags & 0x3L) != 0) {
                if(deviceNameEqualNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // For example, name "X" gives the title "X", while a null name gives the
        // devices_unrecognized string resolved from titleView's resources.
        if ((dirtyFlags & 0x3L) != 0) {

                // read device.name == null ? @string/devices_unrecognized : device.name
                titleText = ((deviceNameEqualNull) ? (this.titleView.getResources().getString(R.string.devices_unrecognized)) : (deviceName));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon adapter receives the device itself, possibly null, and reruns on every pass
            // that rewrites the texts.
            ImageBindingsKt.setDevicePreviewLow(this.iconView, device);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): device
        flag 1 (0x2L): invalidateAll
        flag 2 (0x4L): device.name == null ? ... : device.name
        flag 3 (0x8L): device.name == null ? @string/devices_unrecognized : ...
    flag mapping end*/
}
