/*
 * Binds the connect screen's layout, which has no variables. The static table maps sixteen view
 * ids to slots 1–16 of the array that mapBindings fills, and slot 0 holds the root
 * ConstraintLayout. The second constructor casts each slot to its view type and passes it to the
 * base class. Construction marks the binding dirty and requests a rebind. executeBindings then
 * only resets the dirty flag, because no expression is bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import by.pellarex.streamvision.widget.ConnectWidget;

import com.yukon.streamvision2.R;

public class ConnectBinding extends ConnectBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must match the indices the second constructor casts. For example,
     * scrollContent goes to slot 1 and is passed as the ScrollView argument, so changing one side
     * without the other casts the wrong view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scrollContent, 1);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.title, 2);
        sViewsWithIds.put(R.id.supportDeviceIcon, 3);
        sViewsWithIds.put(R.id.supportDeviceTitle, 4);
        sViewsWithIds.put(R.id.supportDeviceDescription, 5);
        sViewsWithIds.put(R.id.support_device_line, 6);
        sViewsWithIds.put(R.id.deviceOnIcon, 7);
        sViewsWithIds.put(R.id.deviceOnTitle, 8);
        sViewsWithIds.put(R.id.deviceOnDescription, 9);
        sViewsWithIds.put(R.id.deviceWifiOnIcon, 10);
        sViewsWithIds.put(R.id.deviceWifiOnTitle, 11);
        sViewsWithIds.put(R.id.deviceWifiOnDescription, 12);
        sViewsWithIds.put(R.id.connectWifiIcon, 13);
        sViewsWithIds.put(R.id.connectWifiTitle, 14);
        sViewsWithIds.put(R.id.connectWifiDescription, 15);
        sViewsWithIds.put(R.id.connectWidget, 16);
    }

    /**
     * Starts at -1 with all bits set, so the binding counts as pending until invalidateAll narrows
     * it to one bit and executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    public ConnectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: the root in slot 0 plus the sixteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public ConnectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The local field count of 0 matches onFieldChange never reacting, since nothing
        // observable is registered.
        super(bindingComponent, root, 0, (ConnectWidget) bindings[16], (TextView) bindings[15], (AppCompatImageView) bindings[13], (TextView) bindings[14], (TextView) bindings[9], (AppCompatImageView) bindings[7], (TextView) bindings[8], (TextView) bindings[12], (AppCompatImageView) bindings[10], (TextView) bindings[11], (ConstraintLayout) bindings[0], (ScrollView) bindings[1], (TextView) bindings[5], (AppCompatImageView) bindings[3], (View) bindings[6], (TextView) bindings[4], (TextView) bindings[2]);
        // Clears the tag the layout used to locate the root, so it is not read as a binding tag
        // again.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Forces one pass through executeBindings, which here just zeroes dirtyFlags so that
        // hasPendingBindings turns false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, reports work pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No views are updated; clearing the flag under the lock is all a rebind does.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
