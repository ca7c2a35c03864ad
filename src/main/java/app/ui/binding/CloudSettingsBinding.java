/*
 * Two-way binding between a settings screen and a UserSettings view model. Three switches mirror
 * the analytics, vibration and sound values, and user toggles write back through
 * InverseBindingListeners. Setting the model registers it at observable slot 0, and its property
 * changes set dirty bits in onFieldChange. executeBindings takes and clears those bits and
 * refreshes only the views whose masks match, while vibration also dims and disables cloudTitle,
 * enabledSwitch and notifySwitch.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.avatar.UserSettings;

import com.google.android.material.appbar.MaterialToolbar;
import com.yukon.streamvision2.R;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

public class CloudSettingsBinding extends SettingsFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits are 1 for the whole model, 2 for vibration, 4 for sound, 8 for analytics and 16 for
     * full invalidation. Starting at -1 sets them all, so the first pass binds everything.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Pushes the user's toggle of enabledSwitch into the model's analytics value. With no model
     * set, the change is dropped.
     */
    public InverseBindingListener firstSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = CloudSettingsBinding.this.enabledSwitch.isChecked();
            UserSettings vm = CloudSettingsBinding.this.viewModel;
            if ((vm != null ? 1 : 0) != 0) {
                vm.setAnalytics(checked);
            }

        }
    };
    /**
     * Does the same write-back for autoSwitch, which drives the model's vibration value.
     */
    public InverseBindingListener secondSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = CloudSettingsBinding.this.autoSwitch.isChecked();
            UserSettings vm = CloudSettingsBinding.this.viewModel;
            if ((vm != null ? 1 : 0) != 0) {
                vm.setVibration(checked);
            }

        }
    };
    /**
     * Does the same write-back for notifySwitch, into the model's sound setting.
     */
    public InverseBindingListener thirdSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = CloudSettingsBinding.this.notifySwitch.isChecked();
            UserSettings vm = CloudSettingsBinding.this.viewModel;
            if ((vm != null ? 1 : 0) != 0) {
                vm.setSoundEnabled(checked);
            }

        }
    };

    /**
     * mapBindings fills a 10-slot array from the layout's tagged views and the five ids in
     * sViewsWithIds, which take slots 5 to 9.
     */
    public CloudSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public CloudSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (TextView) bindings[6],
                (TextView) bindings[4],
                (SwitchCompat) bindings[3],
                (TextView) bindings[7],
                (ProgressBar) bindings[8],
                (SwitchCompat) bindings[1],
                (MaterialToolbar) bindings[5],
                (AppCompatTextView) bindings[9],
                (SwitchCompat) bindings[2]);
        this.cloudTitle.setTag(null);
        this.enabledSwitch.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.autoSwitch.setTag(null);
        this.notifySwitch.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16 is part of every mask checked by executeBindings, so a full invalidation
            // refreshes all views and re-attaches the switch listeners.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the model registered in setViewModel, is observed, and any other slot is
        // ignored.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModel((UserSettings) object, fieldId);
            default:
                return false;
        }
    }

    // fieldId is the bindable property id: 0 for the whole object, 12 vibration, 14 sound, 13 analytics
    public final boolean onChangeViewModel(UserSettings viewModel, int fieldId) {
        // Each recognised property ORs in its own bit and returns true so the base schedules a
        // rebind. Unknown property ids return false and change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 12) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else if (fieldId == 14) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else if (fieldId == 13) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // 53 is the only variable id this binding accepts, and any other id reports false.
        if (53 == variableId) {
            this.setViewModel((UserSettings) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setViewModel(@Nullable UserSettings viewModel) {
        // Registering before storing moves observation from the old model to the new one, so later
        // property changes reach onFieldChange.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        boolean analytics = false;
        long dirtyFlags = 0L;
        float alpha = 0.0F;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        UserSettings viewModel = this.viewModel;
        boolean soundEnabled;
        boolean vibration;
        // 31 covers every input bit. For example, after setViewModel the flags are 1, so sound,
        // vibration and analytics are all read. After a vibration-only change the flags are 2,
        // which matches only the 19 mask below.
        if ((31L & dirtyFlags) != 0L) {
            // 21 is 16, 4 and 1, so sound is read only when sound, the whole model or a full
            // invalidation is dirty. A null model reads as false.
            soundEnabled = (dirtyFlags & 21L) != 0L && viewModel != null ? viewModel.isSoundEnabled() : false;
            // 19 is 16, 2 and 1, the bits that can change vibration.
            if ((dirtyFlags & 19L) != 0L) {
                vibration = viewModel != null ? viewModel.isVibration() : false;
                boolean dimmed = !vibration;
                if ((dirtyFlags & 19L) != 0L) {
                    if (dimmed) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }

                // For example, vibration off gives alpha 0.24 on cloudTitle, enabledSwitch and
                // notifySwitch, and vibration on gives 1.0.
                if (dimmed) {
                    alpha = 0.24F;
                } else {
                    alpha = 1.0F;
                }
            } else {
                vibration = false;
            }

            // 25 is 16, 8 and 1. Analytics stays false when there is no model.
            if ((dirtyFlags & 25L) != 0L && viewModel != null) {
                analytics = viewModel.isAnalytics();
            }
        } else {
            vibration = false;
            soundEnabled = false;
        }

        if ((19L & dirtyFlags) != 0L) {
            // The alpha update is skipped below SDK 11, while the enabled and checked states below
            // are applied regardless.
            if (getBuildSdkInt() >= 11) {
                this.cloudTitle.setAlpha(alpha);
                this.enabledSwitch.setAlpha(alpha);
                this.notifySwitch.setAlpha(alpha);
            }

            // With vibration off, cloudTitle, enabledSwitch and notifySwitch are disabled, and
            // autoSwitch shows the vibration value itself.
            this.cloudTitle.setEnabled(vibration);
            this.enabledSwitch.setEnabled(vibration);
            CompoundButtonBindingAdapter.setChecked(this.autoSwitch, vibration);
            this.notifySwitch.setEnabled(vibration);
        }

        if ((25L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.enabledSwitch, analytics);
        }

        // Only invalidateAll sets 16, so the inverse listeners are attached at construction and on
        // each later full invalidation, not on ordinary model changes.
        if ((16L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.enabledSwitch, null, this.firstSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.autoSwitch, null, this.secondSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.notifySwitch, null, this.thirdSwitchListener);
        }

        if ((21L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.notifySwitch, soundEnabled);
        }

    }

    static {
        // These views carry no binding tag, so their ids are mapped to fixed slots in the bindings
        // array passed to the constructor.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.cloudTitle, 6);
        sViewsWithIds.put(R.id.memoryUsed, 7);
        sViewsWithIds.put(R.id.memoryUsedProgressBar, 8);
        sViewsWithIds.put(R.id.viewFilesOnCloud, 9);
    }
}
