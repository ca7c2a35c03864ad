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
 * Holds the settings screen views. Only deviceState has a setter declared.
 */
public abstract class SettingsBinding extends ViewDataBinding {

    public final SettingsFieldWidget wifiField;
    public final AppCompatImageView logoView;
    public final DualRingProgress progressA;
    public final TextView titleA;
    public final SettingsFieldWidget fieldA;
    public final SettingsFieldWidget fieldB;
    public final TextView titleB;
    public final SettingsFieldWidget fieldC;
    public final SettingsFieldWidget fieldD;
    public final DualRingProgress progressB;
    public final TextView titleC;
    public final SettingsFieldWidget fieldE;
    public final SettingsFieldWidget fieldF;
    public final MaterialToolbar toolbar;

    /**
     * viewModel has no setter here and is assigned directly.
     */
    public UserProfile deviceState;
    public LoginViewModel viewModel;


    /**
     * textView and textView2 are accepted but not stored. Several parameters share a type,
     * SettingsFieldWidget or TextView, so a swapped argument still compiles but binds the wrong
     * view.
     */
    public SettingsBinding(Object bindingComponent, View root, int localFieldCount,
                           SettingsFieldWidget wifiField,
                           TextView textView, AppCompatImageView logoView, DualRingProgress progressA,
                           TextView titleA, SettingsFieldWidget fieldA, SettingsFieldWidget fieldB,
                           TextView titleB, SettingsFieldWidget fieldC, SettingsFieldWidget fieldD,
                           TextView textView2, DualRingProgress progressB, TextView titleC,
                           SettingsFieldWidget fieldE, SettingsFieldWidget fieldF,
                           MaterialToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.wifiField = wifiField;
        this.logoView = logoView;
        this.progressA = progressA;
        this.titleA = titleA;
        this.fieldA = fieldA;
        this.fieldB = fieldB;
        this.titleB = titleB;
        this.fieldC = fieldC;
        this.fieldD = fieldD;
        this.progressB = progressB;
        this.titleC = titleC;
        this.fieldE = fieldE;
        this.fieldF = fieldF;
        this.toolbar = toolbar;
    }

    /**
     * Setter for deviceState only. viewModel is not covered by an abstract setter.
     */
    public abstract void setDeviceState(UserProfile deviceState);
}
