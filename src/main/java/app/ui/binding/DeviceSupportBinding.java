/*
 * Shows one of two string resources in a text view, chosen by a Boolean supported flag.
 * setVariable routes variable id 33 to setSupported, which stores the value in the inherited
 * checked field, sets bit 0x1 and schedules a rebind. executeBindings later copies and clears the
 * flags under the lock. If bit 0x1 or the initial bit 0x2 is set, it resolves the title and writes
 * it to textView. The placeholder image is located by id but nothing here writes to it.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.yukon.streamvision2.R;

public class DeviceSupportBinding extends CheckableBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The placeholder image takes slot 2 of the bindings array. Slots 0 and 1 are the root and
        // the tagged text view, which is why mapBindings is given a count of 3.
        sViewsWithIds.put(R.id.loadsPlaceholderImage, 2);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public DeviceSupportBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public DeviceSupportBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.textView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 falls inside the 0x3 mask, so the next executeBindings sets the text
                // even if setSupported was never called.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (33 == variableId) {
            setSupported((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSupported(java.lang.Boolean Supported) {
        this.checked = Supported;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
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
            // Copies and clears the flags in one locked step. A setter that runs while binding is
            // in progress then re-marks its bit for the following pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean supported = this.checked;
        java.lang.String title = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset flag selects
            // empty_support_devices_title.
            boolean supportedValue = ViewDataBinding.safeUnbox(supported);
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= supportedValue ? 0x8L : 0x4L;
            }
            // Example: supported = true picks not_support_devices_title; false or null picks
            // empty_support_devices_title.
            if (supportedValue) {
                title = this.textView.getResources().getString(R.string.not_support_devices_title);
            } else {
                title = this.textView.getResources().getString(R.string.empty_support_devices_title);
            }
        }
        // title is non-null exactly when this same mask matched above, so the view is written only
        // after a title was resolved.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, title);
        }
    }
    /* flag mapping
        flag 0 (0x1L): supported
        flag 1 (0x2L): null
        flag 2 (0x4L): supported ? not_support_devices_title : empty_support_devices_title
        flag 3 (0x8L): supported ? not_support_devices_title : empty_support_devices_title
    flag mapping end*/
}
