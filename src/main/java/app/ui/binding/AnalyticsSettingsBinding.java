/*
 * Binds two on/off switches to two ObservableBoolean values, setting each switch's checked state
 * and its on or off label. Setters and observable callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object's lock and
 * updates only the switches whose bits are set. Local field 0 is the primary state and local field
 * 1 the secondary state, so updateRegistration, onFieldChange and the two setters must keep that
 * numbering in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

public class AnalyticsSettingsBinding extends SwitchesBaseBinding {
    /**
     * Both tables are null: there are no included layouts and no views looked up by id alone, so
     * mapBindings finds all three views through their binding tags.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout mRootLayout;
    /**
     * Pending-change bits: 0x1 primary state, 0x2 secondary state, 0x4 full rebind; it is read and
     * written only inside synchronized blocks.
     */
    public long mDirtyFlags;

    public AnalyticsSettingsBinding(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings fills a three-slot array: slot 0 is the root LinearLayout and slots 1 and 2
        // are the two switches.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public AnalyticsSettingsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // 2 is the count of observable local fields the base class tracks, one per
        // ObservableBoolean.
        super(bindingComponent, root, 2, (SwitchCompat) array[2], (SwitchCompat) array[1]);
        mDirtyFlags = -1;
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.primarySwitch.setTag(null);
        this.secondarySwitch.setTag(null);
        this.mRootLayout = (LinearLayout) array[0];
        this.mRootLayout.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        this.setRootTag(root);
        // Sets the full-rebind bit, so the first pass fills both switches even before any state is
        // set.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x4 is set; executeBindings tests masks 5 and 6, and both include 0x4, so
            // both switches refresh.
            mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, final Object object, final int fieldId) {
        // Returning true makes the base class request a rebind; any local id other than 0 or 1
        // returns false and is ignored.
        switch (localFieldId) {
            case 0:
                return onGraphicsChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onLogChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean handled = true;
        // Variable ids are matched as plain numbers; any other id leaves the binding unchanged and
        // returns false.
        if (55 == variableId) {
            this.setPrimaryState((ObservableBoolean) variable);
        } else if (56 == variableId) {
            this.setSecondaryState((ObservableBoolean) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setPrimaryState(final ObservableBoolean primaryState) {
        // Moves observation from any earlier value to this one under local id 0, so later set()
        // calls on it reach onGraphicsChanged; a null value just drops the old registration.
        this.updateRegistration(0, primaryState);
        this.primaryState = primaryState;
        synchronized (this) {
            // Marks the primary switch dirty before requestRebind, so the scheduled pass sees bit
            // 0x1.
            mDirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setSecondaryState(final ObservableBoolean secondaryState) {
        // Registers under local id 1, the slot onFieldChange sends to onLogChanged.
        this.updateRegistration(1, secondaryState);
        this.secondaryState = secondaryState;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        this.notifyPropertyChanged(56);
        super.requestRebind();
    }

    public final boolean onGraphicsChanged(final ObservableBoolean observableBoolean, final int fieldId) {
        // fieldId 0 is the whole-object notice an ObservableBoolean sends from set(); any other
        // fieldId is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
                return true;
            }
        }
        return false;
    }

    // Bit 0x1 tracks the primary state, 0x2 the secondary state, 0x4 a full rebind.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ObservableBoolean primaryState = this.primaryState;
        ObservableBoolean secondaryState = this.secondaryState;
        // Mask 5 is primary bit 0x1 plus full-rebind 0x4. Example: after only setSecondaryState,
        // dirtyFlags is 0x2, and 0x2 & 5 is 0, so the primary switch is left as it is.
        long primaryFlags = dirtyFlags & 5L;
        boolean secondaryChecked = false;
        String secondaryText = null;
        boolean primaryChecked;
        String primaryText;
        if (primaryFlags != 0L) {
            // A null state counts as unchecked and gets the off label.
            if (primaryState != null) {
                primaryChecked = primaryState.get();
            } else {
                primaryChecked = false;
            }
            if (primaryFlags != 0L) {
                dirtyFlags |= primaryChecked ? 64L : 32L;
            }
            // The label follows the checked value: true picks the graphics-on string, false the
            // graphics-off string.
            primaryText = this.primarySwitch.getResources()
                    .getString(primaryChecked ? com.yukon.streamvision2.R.string.devices_viewfinder_settings_analytics_graphics_on
                    : com.yukon.streamvision2.R.string.devices_viewfinder_settings_analytics_graphics_off);
        } else {
            primaryChecked = false;
            primaryText = null;
        }
        // Mask 6 is secondary bit 0x2 plus full-rebind 0x4. Example: after invalidateAll,
        // dirtyFlags is 4, and both 4 & 5 and 4 & 6 are nonzero.
        long secondaryFlags = dirtyFlags & 6L;
        if (secondaryFlags != 0L) {
            if (secondaryState != null) {
                secondaryChecked = secondaryState.get();
            }
            if (secondaryFlags != 0L) {
                dirtyFlags |= secondaryChecked ? 16L : 8L;
            }
            secondaryText = this.secondarySwitch.getResources()
                    .getString(secondaryChecked ? com.yukon.streamvision2.R.string.devices_viewfinder_settings_analytics_log_on
                    : com.yukon.streamvision2.R.string.devices_viewfinder_settings_analytics_log_off);
        }
        // Each switch is written only when its own mask matched, so the false and null defaults
        // from a skipped branch never reach a view.
        if ((dirtyFlags & 5L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.primarySwitch, primaryChecked);
            TextViewBindingAdapter.setText(this.primarySwitch, primaryText);
        }
        if ((dirtyFlags & 6L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.secondarySwitch, secondaryChecked);
            TextViewBindingAdapter.setText(this.secondarySwitch, secondaryText);
        }
    }

    public final boolean onLogChanged(final ObservableBoolean observableBoolean, final int fieldId) {
        // Same rule as onGraphicsChanged, but for local field 1; it sets bit 0x2 so only the
        // secondary switch is rebuilt.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
                return true;
            }
        }
        return false;
    }
}
