/*
 * Binds a LinearLayout root that holds a header button and an included layout_cloud_memory
 * binding. The memoryData LiveData is registered as local field 1. It is handed, not unwrapped, to
 * the included cloudStats binding on each pass where bit 0x2 or 0x4 is set. Invalidation, pending
 * checks, the lifecycle owner and the binding pass are all forwarded to cloudStats, so callers
 * never need to handle the child separately.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import app.avatar.CurrentUser;

import by.pellarex.streamvision.widget.HeaderCompoundButton;

import com.yukon.streamvision2.R;

/**
 * Dirty bits: 0x1 is the included cloudStats, 0x2 is the memoryData LiveData and 0x4 is a full
 * rebind.
 */
public class CloudMemoryBindingImpl extends CloudMemoryBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits inside the view in slot 0 and its binding lands in slot 1; the array
        // has 3 slots, matching the count passed to mapBindings.
        sIncludes.setIncludes(
            0, new String[] {"layout_cloud_memory"},
            new int[] {1},
            new int[] {R.layout.layout_cloud_memory});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerView, 2);
    }
    public final android.widget.LinearLayout mboundView0;

    public long mDirtyFlags = -1L;

    public CloudMemoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public CloudMemoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed local fields: 0 is cloudStats and 1 is memoryData, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
                , (app.ui.binding.StateBindingBase) bindings[1]
                , (by.pellarex.streamvision.widget.HeaderCompoundButton) bindings[2]
                );
        // As a contained binding, cloudStats rebinds together with this binding and its pending
        // work is reported through this one.
        setContainedBinding(this.cloudStats);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets only the full-rebind bit 0x4 and drops any earlier bits, since a full pass
                // recomputes everything.
                mDirtyFlags = 4L;
        }
        cloudStats.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cloudStats.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // cloudStats needs the owner too, because it observes the LiveData passed to it.
        this.cloudStats.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onMemoryLayoutChanged((app.ui.binding.StateBindingBase) object, fieldId);
            case 1 :
                return onDataChanged((LiveData<CurrentUser>) object, fieldId);
        }
        return false;
    }
    public final boolean onMemoryLayoutChanged(app.ui.binding.StateBindingBase MemoryLayout, int fieldId) {
        // fieldId 0 means the whole object changed; other ids return false and request no rebind.
        // Bit 0x1 is outside the 0x6 mask, so on its own it only makes executeBindings run the
        // pending work of cloudStats.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDataChanged(LiveData<CurrentUser> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 17 is the id that setMemoryData reports through notifyPropertyChanged; any other id
        // returns false, so the caller knows it was not taken.
        if (17 == variableId) {
            setMemoryData((LiveData<CurrentUser>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMemoryData(LiveData<CurrentUser> MemoryData) {
        // Registers in slot 1 before the field is set, replacing the observer on any earlier
        // LiveData; when the value changes, onDataChanged marks 0x2.
        updateLiveDataRegistration(1, (LiveData<?>) MemoryData);
        this.mMemoryData = MemoryData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are copied and cleared under the lock, a change that arrives during
        // the pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<CurrentUser> memoryData = mMemoryData;

        if ((dirtyFlags & 0x6L) != 0 && memoryData != null) {
            CurrentUser memoryDataValue = memoryData.getValue();
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The LiveData itself is passed rather than its value, so cloudStats observes it
            // directly.
            this.cloudStats.setStateLiveData(memoryData);
        }
        // Runs cloudStats's pending bindings on every pass.
        ViewDataBinding.executeBindingsOn(cloudStats);
    }
}
