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

/**
 * Abstract holder for the settings screen's views and its three layout variables. A concrete
 * subclass must supply the binding logic that ViewDataBinding requires.
 */
public abstract class SettingsBinding3 extends ViewDataBinding {

    /**
     * The m-prefixed fields are the layout variables. Unlike the final view references, they can
     * change after construction.
     */
    public SettingsViewModel mviewModel;
    public LiveData<AuthManager.DeviceStatus2> mstatusLiveData;
    public LiveData<CurrentUser> muserLiveData;
    public final SettingsFieldWidget fieldEncodingGroup;
    public final SettingsFieldWidget fieldAutoGroup;
    public final AppCompatImageView thumbnailView;
    public final RecyclerView usageList;
    public final SettingsFieldWidget fieldViewfinder;
    public final SettingsFieldWidget fieldLowLatency;
    public final SettingsFieldWidget encodingGroup;
    public final MaterialButton actionButton;
    public final SettingsFieldWidget fieldAutoSync;
    public final SettingsFieldWidget fieldUploadingQuality;
    public final ConstraintLayout rootLayout;
    public final SettingsFieldWidget fieldCustom;

    /**
     * Views are fixed at construction, so each argument must be passed in this exact parameter
     * order.
     */
    public SettingsBinding3(final Object bindingComponent, final View root, final int localFieldCount, final SettingsFieldWidget fieldEncodingGroup, final SettingsFieldWidget fieldAutoGroup, final AppCompatImageView thumbnailView,
                            final RecyclerView usageList, final SettingsFieldWidget fieldViewfinder, final LinearLayout fieldServicesGroup, final SettingsFieldWidget fieldLowLatency, final SettingsFieldWidget encodingGroup, final MaterialButton actionButton,
                            final LinearLayout fieldUsageGroup, final SettingsFieldWidget fieldAutoSync, final SettingsFieldWidget fieldUploadingQuality, final LinearLayout fieldNetworkGroup, final ConstraintLayout rootLayout, final SettingsFieldWidget fieldCustom,
                            final MaterialToolbar toolbar) {
        // localFieldCount is the number of observable slots the subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.fieldEncodingGroup = fieldEncodingGroup;
        this.fieldAutoGroup = fieldAutoGroup;
        this.thumbnailView = thumbnailView;
        this.usageList = usageList;
        this.fieldViewfinder = fieldViewfinder;
        this.fieldLowLatency = fieldLowLatency;
        this.encodingGroup = encodingGroup;
        this.actionButton = actionButton;
        this.fieldAutoSync = fieldAutoSync;
        this.fieldUploadingQuality = fieldUploadingQuality;
        this.rootLayout = rootLayout;
        this.fieldCustom = fieldCustom;
    }
}
