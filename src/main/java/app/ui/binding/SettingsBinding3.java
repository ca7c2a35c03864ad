/*
 * Abstract base for a settings screen binding that keeps final references to its field widgets,
 * device list, divider, login button and content layout. The constructor hands bindingComponent,
 * root and localFieldCount to ViewDataBinding and then stores the views it is given. The three
 * non-final fields hold a view model and two LiveData values; they are not assigned in this class,
 * so they stay null until set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.core.user.AuthManager;
import app.avatar.CurrentUser;
import app.files.sync.SettingsViewModel;

import by.pellarex.streamvision.widget.SettingsFieldWidget;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public abstract class SettingsBinding3 extends ViewDataBinding {

    /**
     * Public and mutable: nothing in this class writes these three fields, so they start as null.
     */
    public SettingsViewModel mViewModel;
    public LiveData<AuthManager.DeviceStatus2> mStatusLiveData;
    public LiveData<CurrentUser> mListLiveData;
    public final SettingsFieldWidget appVersionField;
    public final SettingsFieldWidget contactsField;
    public final AppCompatImageView deviceDivider;
    public final RecyclerView deviceList;
    public final SettingsFieldWidget devicesField;
    public final SettingsFieldWidget languageField;
    public final SettingsFieldWidget licenseField;
    public final MaterialButton phoneLogin;
    public final SettingsFieldWidget privacyPolicyField;
    public final SettingsFieldWidget profileField;
    public final ConstraintLayout contentLayout;
    public final SettingsFieldWidget syncCloudField;

    /**
     * Views arrive in a fixed parameter order; callers must pass each widget in the slot of the
     * matching type and role, since several parameters share the SettingsFieldWidget type.
     */
    public SettingsBinding3(final Object bindingComponent, final View root, final int localFieldCount, final SettingsFieldWidget appVersionField, final SettingsFieldWidget contactsField, final AppCompatImageView deviceDivider,
                            final RecyclerView deviceList, final SettingsFieldWidget devicesField, final LinearLayout helpField, final SettingsFieldWidget languageField, final SettingsFieldWidget licenseField, final MaterialButton phoneLogin,
                            final LinearLayout policyField, final SettingsFieldWidget privacyPolicyField, final SettingsFieldWidget profileField, final LinearLayout settingsField, final ConstraintLayout contentLayout, final SettingsFieldWidget syncCloudField,
                            final MaterialToolbar toolbar) {
        // localFieldCount sizes the base class's table of observed local fields and must run
        // before any field is assigned.
        super(bindingComponent, root, localFieldCount);
        // Each stored view is final, so it stays fixed for the life of the binding.
        this.appVersionField = appVersionField;
        this.contactsField = contactsField;
        this.deviceDivider = deviceDivider;
        this.deviceList = deviceList;
        this.devicesField = devicesField;
        this.languageField = languageField;
        this.licenseField = licenseField;
        this.phoneLogin = phoneLogin;
        this.privacyPolicyField = privacyPolicyField;
        this.profileField = profileField;
        this.contentLayout = contentLayout;
        this.syncCloudField = syncCloudField;
    }
}
