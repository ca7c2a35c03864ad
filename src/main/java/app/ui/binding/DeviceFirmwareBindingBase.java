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

/**
 * Abstract base binding for a layout with a collapsing toolbar, two switches and several labels.
 * It exposes only a subset of the views passed to it.
 */
public abstract class DeviceFirmwareBindingBase extends ViewDataBinding {

    @NonNull
    public final View divider;
    @NonNull
    public final SwitchMaterial notificationSwitch;
    @NonNull
    public final SwitchMaterial vibrationSwitch;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final SubtitleCollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final ContentLoadingProgressBar loadingBar;
    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final LinearLayout footerRow;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView thirdLabel;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final LinearLayout actionRow;
    @NonNull
    public final AppCompatImageView actionIcon;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final MaterialToolbar toolbar;
    /**
     * Starts null, and nothing in this class assigns it.
     */
    public DeviceFirmwareViewModel viewModel;

    /**
     * Views passed only as parameters, such as appBar, dualPanel, contentFrame and headerLabel,
     * are not stored and cannot be reached through this binding.
     */
    public DeviceFirmwareBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, View divider, SwitchMaterial notificationSwitch, View dualPanel,
        TextView errorText, SwitchMaterial vibrationSwitch, View contentFrame, TextView contentLayout,
        TextView titleText, SubtitleCollapsingToolbarLayout collapsingToolbar, TextView subtitleText,
        AppCompatImageView iconView, ContentLoadingProgressBar loadingBar, AppCompatImageView avatarImage,
        View footerRow, TextView headerLabel, TextView summaryText, FrameLayout footerLayout,
        LinearLayout footerRow2, TextView firstLabel, TextView secondLabel, TextView thirdLabel,
        View divider2, ConstraintLayout contentLayout2, AppCompatImageView chevronIcon,
        TextView hintText, View subLayout, TextView titleText2, TextView actionText, View containerLayout,
        LinearLayout actionRow, AppCompatImageView actionIcon, TextView hintText2, TextView errorText2,
        View footerRowContainer, TextView footerText, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.notificationSwitch = notificationSwitch;
        this.vibrationSwitch = vibrationSwitch;
        this.titleText = titleText;
        this.collapsingToolbar = collapsingToolbar;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.loadingBar = loadingBar;
        this.avatarImage = avatarImage;
        this.summaryText = summaryText;
        // footerRow, contentLayout, hintText and errorText are filled from the parameters ending
        // in 2. The same-named parameters are not stored.
        this.footerRow = footerRow2;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.contentLayout = contentLayout2;
        this.actionText = actionText;
        this.actionRow = actionRow;
        this.actionIcon = actionIcon;
        this.hintText = hintText2;
        this.errorText = errorText2;
        this.toolbar = toolbar;
    }
}
