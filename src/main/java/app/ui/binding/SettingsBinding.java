/*
 * Exposes the settings screen's views as final fields: profile and auth SettingsFieldWidget rows,
 * a logo image, two DualRingProgress indicators, action texts and a toolbar. It also carries a
 * UserProfile, which is read through getUser, and a LoginViewModel in a public field. The
 * constructor forwards its first three arguments to ViewDataBinding and copies fourteen of the
 * sixteen view arguments, leaving out authMethodsTitle and infoTitle.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import by.pellarex.streamvision.widget.DualRingProgress;
import by.pellarex.streamvision.widget.SettingsFieldWidget;

import com.google.android.material.appbar.MaterialToolbar;

import app.avatar.UserProfile;
import app.auth.viewmodel.LoginViewModel;

/**
 * Holds the settings screen views. Only user has a setter declared.
 */
public abstract class SettingsBinding extends ViewDataBinding {

    public final SettingsFieldWidget wifiField;
    public final AppCompatImageView logoView;
    public final DualRingProgress photoProgress;
    public final TextView changePhotoText;
    public final SettingsFieldWidget cityField;
    public final SettingsFieldWidget countryField;
    public final TextView actionView;
    public final SettingsFieldWidget facebookField;
    public final SettingsFieldWidget googleField;
    public final DualRingProgress authProgress;
    public final TextView secondActionView;
    public final SettingsFieldWidget nameField;
    public final SettingsFieldWidget phoneField;
    public final MaterialToolbar toolbar;

    /**
     * Starts as null. Nothing in this class assigns it.
     */
    protected UserProfile user;
    public UserProfile getUser() {
      return user;
    }
    /**
     * Public and mutable. Writing to it calls nothing in this class, so no rebind is requested.
     */
    public LoginViewModel viewModel;


    /**
     * Several arguments share a type: seven SettingsFieldWidget, five TextView and two
     * DualRingProgress. Only position decides which view lands in which field, so swapping two
     * arguments of the same type still compiles but gives the fields the wrong views.
     */
    public SettingsBinding(Object bindingComponent, View root, int localFieldCount,
                           SettingsFieldWidget wifiField,
                           TextView authMethodsTitle, AppCompatImageView logoView, DualRingProgress photoProgress,
                           TextView changePhotoText, SettingsFieldWidget cityField, SettingsFieldWidget countryField,
                           TextView actionView, SettingsFieldWidget facebookField, SettingsFieldWidget googleField,
                           TextView infoTitle, DualRingProgress authProgress, TextView secondActionView,
                           SettingsFieldWidget nameField, SettingsFieldWidget phoneField,
                           MaterialToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.wifiField = wifiField;
        this.logoView = logoView;
        this.photoProgress = photoProgress;
        this.changePhotoText = changePhotoText;
        this.cityField = cityField;
        this.countryField = countryField;
        this.actionView = actionView;
        this.facebookField = facebookField;
        this.googleField = googleField;
        this.authProgress = authProgress;
        this.secondActionView = secondActionView;
        this.nameField = nameField;
        this.phoneField = phoneField;
        this.toolbar = toolbar;
    }

    /**
     * Setter for user only. viewModel is not covered by an abstract setter.
     */
    public abstract void setUser(UserProfile user);
}
