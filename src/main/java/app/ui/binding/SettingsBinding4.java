/*
 * Binds the settings screen. A device-state LiveData, a registration-status LiveData and a
 * SettingsViewModel feed titles, subtitles, visibilities, an arrow rotation, a device list adapter
 * and a slide animation on the views inherited from SettingsBinding3. Setters and onFieldChange
 * only OR bits into dirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits, reads current values for each group whose mask intersects them, re-registers observers on
 * derived objects and writes only the matching views. Bit 0x2000 from invalidateAll is in every
 * mask, so a full invalidation refreshes every group.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.avatar.CurrentUser;
import app.core.user.AuthManager;
import app.avatar.UserProfile;
import app.avatar.UserSettings;
import app.ui.bind.BindingsKt;
import app.ui.bind.SettingsFieldBindingsKt;
import app.ui.bind.ViewAnimationsKt;
import app.files.sync.SettingsViewModel;

import by.pellarex.connection.device.DeviceStatus;
import by.pellarex.devices.db.DeviceView;
import by.pellarex.streamvision.widget.SettingsFieldWidget;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.yukon.streamvision2.R;

import java.util.List;
import java.util.Locale;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class SettingsBinding4 extends SettingsBinding3 {

    public static final IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 12 to 16 are found by view id rather than by binding tag, so the constructor
        // leaves their tags alone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.device_divider, 13);
        sViewsWithIds.put(R.id.settingsField, 14);
        sViewsWithIds.put(R.id.policyField, 15);
        sViewsWithIds.put(R.id.helpField, 16);
    }

    public final ConstraintLayout rootLayout;

    /**
     * Bits 0x1 to 0x200 stand for local slots 0 to 9, 0x800 and 0x1000 for sub-properties of slots
     * 1 and 6, 0x400 for the view model and 0x2000 for full invalidation. Every bit is set at
     * first.
     */
    public long dirtyFlags = -1L;

    public SettingsBinding4(DataBindingComponent bindingComponent, View root) {
        // Seventeen slots: index 0 is the root, 1 to 11 are the tag-mapped views cleared below,
        // and 12 to 16 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public SettingsBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten local observer slots, numbered as in onFieldChange; the views are picked from the
        // mapped slots in the order the SettingsBinding3 constructor takes them.
        super(bindingComponent, root, 10
            , (SettingsFieldWidget) bindings[9]
            , (SettingsFieldWidget) bindings[10]
            , (AppCompatImageView) bindings[13]
            , (RecyclerView) bindings[4]
            , (SettingsFieldWidget) bindings[3]
            , (LinearLayout) bindings[16]
            , (SettingsFieldWidget) bindings[5]
            , (SettingsFieldWidget) bindings[8]
            , (MaterialButton) bindings[11]
            , (LinearLayout) bindings[15]
            , (SettingsFieldWidget) bindings[7]
            , (SettingsFieldWidget) bindings[2]
            , (LinearLayout) bindings[14]
            , (ConstraintLayout) bindings[1]
            , (SettingsFieldWidget) bindings[6]
            , (MaterialToolbar) bindings[12]);

        this.appVersionField.setTag(null);
        this.contactsField.setTag(null);
        this.deviceList.setTag(null);
        this.devicesField.setTag(null);
        this.languageField.setTag(null);
        this.licenseField.setTag(null);
        this.rootLayout = ((ConstraintLayout) bindings[0]);

        this.rootLayout.setTag(null);
        this.phoneLogin.setTag(null);
        this.privacyPolicyField.setTag(null);
        this.profileField.setTag(null);
        this.contentLayout.setTag(null);
        this.syncCloudField.setTag(null);

        setRootTag(root);
        // Sets only 0x2000 and schedules the first executeBindings, which fills every group
        // because that bit is in every mask.
        this.invalidateAll();
    }

    /**
     * Moves the slot 2 observer to the new LiveData, replacing any earlier one, and marks 0x4.
     * That bit drives both the profile icon and the sync subtitle. The notify id 63 matches the id
     * setVariable routes here.
     */
    public void setDeviceState(LiveData<CurrentUser> DeviceState) {
        updateLiveDataRegistration(2, DeviceState);
        this.mListLiveData = DeviceState;
        synchronized (this) {
                dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    /**
     * Same pattern for slot 4 and bit 0x10, which only the phoneLogin and profileField visibility
     * group reads.
     */
    public void setRegistrationState(LiveData<AuthManager.DeviceStatus2> RegistrationState) {
        updateLiveDataRegistration(4, RegistrationState);
        this.mStatusLiveData = RegistrationState;
        synchronized (this) {
                dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    /**
     * The view model itself is not observed. Bit 0x400 makes executeBindings re-read its
     * observable members and register them in slots 0, 3, 5, 8 and 9.
     */
    public void setViewModel(SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
                dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    public void onDeviceStatusChanged(LiveData<DeviceStatus> deviceStatus) {
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 63, 64, 24 and 67 are accepted and routed to their setters; any other id returns
        // false.
        boolean variableSet = true;
        if (63 == variableId) {
            setDeviceState((LiveData<CurrentUser>) variable);
        }
        else if (64 == variableId) {
            setRegistrationState((LiveData<AuthManager.DeviceStatus2>) variable);
        }
        else if (24 == variableId) {
            onDeviceStatusChanged((LiveData<DeviceStatus>) variable);
        }
        else if (67 == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration, so
        // each case casts to the type registered there. An unknown slot yields false and no
        // rebind.
        switch (localFieldId) {
        case 0 :
            return onChangeDetailsFlag((ObservableBoolean) object, fieldId);
        case 1 :
            return onChangeDevice((UserProfile) object, fieldId);
        case 2 :
            return onChangeDeviceState((LiveData<CurrentUser>) object, fieldId);
        case 3 :
            return onChangeExpandFlag((ObservableBoolean) object, fieldId);
        case 4 :
            return onChangeRegistration((LiveData<AuthManager.DeviceStatus2>) object, fieldId);
        case 5 :
            return onChangeTitleText((ObservableField<String>) object, fieldId);
        case 6 :
            return onChangeSyncStatus((UserSettings) object, fieldId);
        case 7 :
            return onChangeDeviceStatus((LiveData<DeviceStatus>) object, fieldId);
        case 8 :
            return onChangeSubtitleText((ObservableField<String>) object, fieldId);
        case 9 :
            return onChangeDevices((MutableLiveData<List<DeviceView>>) object, fieldId);
        }
        return false;
    }


    @Override
    public void executeBindings() {
        // Takes and clears the pending bits under the lock, so a change arriving while views are
        // written sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Local copies give the whole pass one consistent set of sources even if a setter replaces
        // a field meanwhile.
        final LiveData<CurrentUser> mListLiveData = this.mListLiveData;
        final LiveData<AuthManager.DeviceStatus2> mStatusLiveData = this.mStatusLiveData;
        final SettingsViewModel mViewModel = this.mViewModel;
        // Read only on full invalidation, for example "en" for an English default locale, and
        // handed to setDisplayNameSubtitle in the 0x2000 group.
        String languageTag = (dirtyFlags & 0x2000L) != 0L ? Locale.getDefault().getLanguage() : null;
        // 0 equals View.VISIBLE, so the devices field stays visible unless the expand flag is read
        // as false.
        int devicesFieldVisibility = 0;
        String avatar;
        String syncStatusText;

        // 0x3846 is the union of the icon mask 0x2806 and the sync mask 0x3044, so the current
        // user is read once for both.
        if ((dirtyFlags & 0x3846L) != 0L) {
            CurrentUser user;
            if (mListLiveData != null) {
                user = mListLiveData.getValue();
            } else {
                user = null;
            }
            if ((dirtyFlags & 0x2806L) != 0L) {
                UserProfile profile;
                if (user != null) {
                    profile = (UserProfile) user.getValue();
                } else {
                    profile = null;
                }
                // Re-registering slot 1 on each pass follows the current user's profile. When the
                // LiveData delivers a different user, the old profile stops raising 0x2 or 0x800
                // and the new one starts.
                updateRegistration(1, profile);
                if (profile != null) {
                    // A null LiveData, user or profile gives a null email, which setNewIcon
                    // receives unchanged.
                    avatar = profile.getEmail();
                } else {
                    avatar = null;
                }
            } else {
                avatar = null;
            }
            // Example: after onChangeSyncStatus with field 12 the flags are 0x1000. That passes
            // 0x3846 and 0x3044 but not 0x2806, so only the sync text is recomputed and the icon
            // is not written.
            long syncFlags = dirtyFlags & 0x3044L;
            if (syncFlags != 0L) {
                UserSettings settings;
                if (user != null) {
                    settings = (UserSettings) user.getState();
                } else {
                    settings = null;
                }
                updateRegistration(6, settings);
                boolean syncEnabled;
                // With no user or settings the value falls back to false, so the off string is
                // shown.
                if (settings != null) {
                    syncEnabled = settings.isVibration();
                } else {
                    syncEnabled = false;
                }
                if (syncFlags != 0L) {
                    dirtyFlags |= syncEnabled ? 0x20000L : 0x10000L;
                }
                Resources resources;
                int statusRes;
                if (syncEnabled) {
                    resources = this.syncCloudField.getResources();
                    statusRes = R.string.settings_sync_status_on;
                } else {
                    resources = this.syncCloudField.getResources();
                    statusRes = R.string.settings_sync_status_off;
                }
                syncStatusText = resources.getString(statusRes);
            } else {
                syncStatusText = null;
            }
        } else {
            syncStatusText = null;
            avatar = null;
        }

        long statusFlags = dirtyFlags & 0x2010L;
        int actionButtonVisibility;
        int profileVisibility;
        if (statusFlags != 0L) {
            // An unregistered user sees the action button instead of the profile field
            boolean unregistered = (mStatusLiveData != null ? mStatusLiveData.getValue() : null) == AuthManager.DeviceStatus2.UNREGISTERED;
            if (statusFlags != 0L) {
                if (unregistered) {
                    dirtyFlags |= 0x80000L | 0x800000L;
                } else {
                    dirtyFlags |= 0x40000L | 0x400000L;
                }
            }
            // A null LiveData or a null value is not UNREGISTERED, so that case hides the action
            // button and shows the profile field.
            actionButtonVisibility = unregistered ? View.VISIBLE : View.GONE;
            profileVisibility = unregistered ? View.GONE : View.VISIBLE;
        } else {
            actionButtonVisibility = 0;
            profileVisibility = 0;
        }

        int arrowRotation;
        DiffUtil.ItemCallback<DeviceView> itemCallback;
        String subtitleText;
        boolean expandFlag;
        List<DeviceView> devices;
        OnItemBind<DeviceView> itemBinding;
        String titleText;
        boolean detailsFlag;
        // 0x2729 is the union of the view-model masks 0x2409, 0x2420, 0x2600 and 0x2500. A change
        // in another source, such as the sync settings, skips this whole block.
        if ((dirtyFlags & 0x2729L) != 0L) {
            if ((dirtyFlags & 0x2409L) != 0L) {
                ObservableBoolean detailsFlagField;
                ObservableBoolean expandFlagField;
                if (mViewModel != null) {
                    detailsFlagField = mViewModel.getExpanded();
                    expandFlagField = mViewModel.getHasDevices();
                } else {
                    expandFlagField = null;
                    detailsFlagField = null;
                }
                // Both slots are re-registered on each pass because a new view model brings new
                // observable objects. A null view model clears both slots and reads false for both
                // flags.
                updateRegistration(0, detailsFlagField);
                updateRegistration(3, expandFlagField);
                if (detailsFlagField != null) {
                    detailsFlag = detailsFlagField.get();
                } else {
                    detailsFlag = false;
                }
                if ((dirtyFlags & 0x2401L) != 0L) {
                    dirtyFlags |= detailsFlag ? 0x200000L : 0x100000L;
                }
                if (expandFlagField != null) {
                    expandFlag = expandFlagField.get();
                } else {
                    expandFlag = false;
                }
                if ((dirtyFlags & 0x2408L) != 0L) {
                    dirtyFlags |= expandFlag ? 0x8000L : 0x4000L;
                }
                // Example: details flag true gives -90 and false gives 90. Without a 0x2401 bit
                // the value stays 0 and is not applied.
                arrowRotation = (dirtyFlags & 0x2401L) != 0L ? (detailsFlag ? -90 : 90) : 0;
                // Example: a view model whose hasDevices is false makes the devices field GONE. A
                // null view model also reads false and hides it.
                if ((dirtyFlags & 0x2408L) != 0L && !expandFlag) {
                    devicesFieldVisibility = View.GONE;
                }
            } else {
                expandFlag = false;
                detailsFlag = false;
                arrowRotation = 0;
            }
            if ((dirtyFlags & 0x2420L) != 0L) {
                ObservableField<String> titleTextField;
                if (mViewModel != null) {
                    titleTextField = mViewModel.getPhone();
                } else {
                    titleTextField = null;
                }
                updateRegistration(5, titleTextField);
                if (titleTextField != null) {
                    titleText = titleTextField.get();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
            if ((dirtyFlags & 0x2600L) != 0L) {
                LiveData<List<DeviceView>> devicesLiveData;
                if (mViewModel != null) {
                    // The item binding, diff callback and device LiveData are taken from the same
                    // view model, so the adapter is rebuilt with a matching set whenever 0x400 or
                    // 0x200 is dirty.
                    itemBinding = mViewModel.getDeviceItemBinding();
                    itemCallback = mViewModel.getDeviceDiffCallback();
                    devicesLiveData = mViewModel.getDevices();
                } else {
                    devicesLiveData = null;
                    itemCallback = null;
                    itemBinding = null;
                }
                // Slot 9 follows the current devices LiveData. A new list value raises 0x200,
                // which re-runs only this group and the adapter call.
                updateLiveDataRegistration(9, devicesLiveData);
                if (devicesLiveData != null) {
                    devices = devicesLiveData.getValue();
                } else {
                    devices = null;
                }
            } else {
                devices = null;
                itemBinding = null;
                itemCallback = null;
            }
            if ((dirtyFlags & 0x2500L) != 0L) {
                ObservableField<String> subtitleTextField;
                if (mViewModel != null) {
                    subtitleTextField = mViewModel.getUserName();
                } else {
                    subtitleTextField = null;
                }
                updateRegistration(8, subtitleTextField);
                if (subtitleTextField != null) {
                    subtitleText = subtitleTextField.get();
                } else {
                    subtitleText = null;
                }
            } else {
                subtitleText = null;
            }
        } else {
            // Nothing in this group is dirty, so each value gets a default. Every write that reads
            // these values is guarded by a mask inside 0x2729 and is skipped.
            devicesFieldVisibility = 0;
            detailsFlag = false;
            arrowRotation = 0;
            expandFlag = false;
            titleText = null;
            subtitleText = null;
            itemBinding = null;
            itemCallback = null;
            devices = null;
        }

        // Static titles, the version subtitle and the language subtitle are written only on full
        // invalidation, since nothing else sets 0x2000.
        if ((dirtyFlags & 0x2000L) != 0L) {
            SettingsFieldBindingsKt.setLokaliseTitle(this.appVersionField, this.appVersionField.getResources().getString(R.string.settings_app_version));
            BindingsKt.setNewSubtitle(this.appVersionField, "v1.0.6");
            SettingsFieldBindingsKt.setLokaliseTitle(this.contactsField, this.contactsField.getResources().getString(R.string.settings_support));
            SettingsFieldBindingsKt.setLokaliseTitle(this.devicesField, this.devicesField.getResources().getString(R.string.settings_devices));
            SettingsFieldBindingsKt.setLokaliseTitle(this.languageField, this.languageField.getResources().getString(R.string.settings_language));
            SettingsFieldBindingsKt.setDisplayNameSubtitle(this.languageField, languageTag);
            SettingsFieldBindingsKt.setLokaliseTitle(this.licenseField, this.licenseField.getResources().getString(R.string.settings_license));
            SettingsFieldBindingsKt.setLokaliseTitle(this.privacyPolicyField, this.privacyPolicyField.getResources().getString(R.string.settings_privacy_policy));
            SettingsFieldBindingsKt.setLokaliseTitle(this.syncCloudField, this.syncCloudField.getResources().getString(R.string.settings_sync_cloud));
        }
        if ((dirtyFlags & 0x2600L) != 0L) {
            // A null view model passes null item binding, list and callback through to the adapter
            // setter.
            BindingRecyclerViewAdapters.setAdapter(this.deviceList, BindingCollectionAdapters.toItemBinding(itemBinding), devices, null, null, null, BindingRecyclerViewAdapters.toAsyncDifferConfig(itemCallback));
        }
        if ((dirtyFlags & 0x2408L) != 0L) {
            this.devicesField.setVisibility(devicesFieldVisibility);
        }
        if ((dirtyFlags & 0x2401L) != 0L) {
            this.devicesField.setArrowRotation(arrowRotation);
        }
        // Both visibilities are written together from one flag, so exactly one of phoneLogin and
        // profileField is visible.
        if ((dirtyFlags & 0x2010L) != 0L) {
            this.phoneLogin.setVisibility(actionButtonVisibility);
            this.profileField.setVisibility(profileVisibility);
        }
        if ((dirtyFlags & 0x2806L) != 0L) {
            BindingsKt.setNewIcon(this.profileField, avatar);
        }
        // titleText holds the view model's phone and is written as the profile subtitle.
        // subtitleText holds the user name and becomes the title.
        if ((dirtyFlags & 0x2420L) != 0L) {
            BindingsKt.setNewSubtitle(this.profileField, titleText);
        }
        if ((dirtyFlags & 0x2500L) != 0L) {
            BindingsKt.setNewTitle(this.profileField, subtitleText);
        }
        if ((dirtyFlags & 0x2409L) != 0L) {
            // slideContents takes both flags at once, so a change to either re-runs the call with
            // the current values of both.
            ViewAnimationsKt.slideContents(this.contentLayout, detailsFlag, this.deviceDivider, this.deviceList, this.devicesField, expandFlag);
        }
        // Example: setDeviceState sets 0x4, which matches both 0x3044 and 0x2806, so the sync
        // subtitle and the profile icon are both refreshed.
        if ((dirtyFlags & 0x3044L) != 0L) {
            BindingsKt.setNewSubtitle(this.syncCloudField, syncStatusText);
        }
    }
    /**
     * Each handler maps field id 0 to its slot's dirty bit and returns true so a rebind follows.
     * Other field ids return false and change nothing.
     */
    public final boolean onChangeDetailsFlag(ObservableBoolean DetailsFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 4 raises 0x800, which only the icon group reads, so that property change does not
     * recompute the sync text.
     */
    public final boolean onChangeDevice(UserProfile Device, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDeviceState(LiveData<CurrentUser> DeviceState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeExpandFlag(ObservableBoolean ExpandFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRegistration(LiveData<AuthManager.DeviceStatus2> Registration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleText(ObservableField<String> TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 12 raises 0x1000, which only the sync subtitle group reads.
     */
    public final boolean onChangeSyncStatus(UserSettings SyncStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDeviceStatus(LiveData<DeviceStatus> DeviceStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubtitleText(ObservableField<String> SubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDevices(MutableLiveData<List<DeviceView>> Devices, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
}
