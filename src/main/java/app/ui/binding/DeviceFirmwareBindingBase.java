/*
 * Declares a data-binding base for a device details screen. The screen has a collapsing toolbar, a
 * device preview, version, serial and brand rows, auto-connect and auto-download switches, a
 * firmware update group with download progress, and a remove-device row. The constructor receives
 * every view of the layout in a fixed order and keeps a subset as public final fields. viewModel
 * is a plain public field that this class never assigns, so it stays null until something sets it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;

import app.ui.devicedetail.DeviceFirmwareViewModel;

public abstract class DeviceFirmwareBindingBase extends ViewDataBinding {

    @NonNull
    public final View autoConnectDivider;
    @NonNull
    public final SwitchMaterial autoConnectRow;
    @NonNull
    public final SwitchMaterial autoDownloadSwitch;
    @NonNull
    public final TextView brandNameText;
    @NonNull
    public final SubtitleCollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final AppCompatImageView devicePreview;
    /**
     * ContentLoadingProgressBar delays its show and hide calls to avoid a brief flash, so its
     * visibility can lag behind a call.
     */
    @NonNull
    public final ContentLoadingProgressBar downloadProgress;
    @NonNull
    public final AppCompatImageView firmwareUpdateWarningIcon;
    @NonNull
    public final TextView hardwareVersionText;
    @NonNull
    public final LinearLayout newFirmware;
    @NonNull
    public final TextView newFirmwareDescription;
    @NonNull
    public final TextView newFirmwareSize;
    @NonNull
    public final TextView newFirmwareTitle;
    @NonNull
    public final ConstraintLayout removeDeviceRow;
    @NonNull
    public final TextView serialText;
    @NonNull
    public final LinearLayout softwareUpdateGroup;
    @NonNull
    public final AppCompatImageView softwareUpdateIcon;
    @NonNull
    public final TextView softwareUpdateLabel;
    @NonNull
    public final TextView softwareVersionText;
    @NonNull
    public final MaterialToolbar toolbar;
    /**
     * Not final and not set in the constructor, unlike the view fields above.
     */
    public DeviceFirmwareViewModel viewModel;

    /**
     * Views passed only as parameters, such as appBarLayout, automaticUpdateDivider,
     * brandNameDivider and hardwareVersionLabel, are not stored and cannot be reached through this
     * binding.
     */
    public DeviceFirmwareBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, View autoConnectDivider, SwitchMaterial autoConnectRow, View automaticUpdateDivider,
        TextView automaticUpdateHint, SwitchMaterial autoDownloadSwitch, View brandNameDivider, TextView brandNameLabel,
        TextView brandNameText, SubtitleCollapsingToolbarLayout collapsingToolbar, TextView descriptionText,
        AppCompatImageView devicePreview, ContentLoadingProgressBar downloadProgress, AppCompatImageView firmwareUpdateWarningIcon,
        View hardwareVersionDivider, TextView hardwareVersionLabel, TextView hardwareVersionText, FrameLayout icons,
        LinearLayout newFirmware, TextView newFirmwareDescription, TextView newFirmwareSize, TextView newFirmwareTitle,
        View removeDeviceDivider, ConstraintLayout removeDeviceRow, AppCompatImageView removeDeviceIcon,
        TextView removeDeviceLabel, View serialNumberDivider, TextView serialNumberLabel, TextView serialText, View softwareUpdateDivider,
        LinearLayout softwareUpdateGroup, AppCompatImageView softwareUpdateIcon, TextView softwareUpdateLabel, TextView softwareVersionText,
        View softwareVersionDivider, TextView softwareVersionLabel, MaterialToolbar toolbar) {
        // super runs first so the root view and local field count are set before the views are
        // stored; each final field below must be assigned exactly once here.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field takes the parameter of the same name, so argument order matters. Many
        // neighbouring parameters share a type, such as View dividers and TextView labels and
        // values. A swapped argument still compiles but binds the wrong view.
        this.autoConnectDivider = autoConnectDivider;
        this.autoConnectRow = autoConnectRow;
        this.autoDownloadSwitch = autoDownloadSwitch;
        this.brandNameText = brandNameText;
        this.collapsingToolbar = collapsingToolbar;
        this.descriptionText = descriptionText;
        this.devicePreview = devicePreview;
        this.downloadProgress = downloadProgress;
        this.firmwareUpdateWarningIcon = firmwareUpdateWarningIcon;
        this.hardwareVersionText = hardwareVersionText;
        this.newFirmware = newFirmware;
        this.newFirmwareDescription = newFirmwareDescription;
        this.newFirmwareSize = newFirmwareSize;
        this.newFirmwareTitle = newFirmwareTitle;
        this.removeDeviceRow = removeDeviceRow;
        this.serialText = serialText;
        this.softwareUpdateGroup = softwareUpdateGroup;
        this.softwareUpdateIcon = softwareUpdateIcon;
        this.softwareUpdateLabel = softwareUpdateLabel;
        this.softwareVersionText = softwareVersionText;
        this.toolbar = toolbar;
    }
}
