package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.avatar.UserSettings;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views arrive positionally and are kept as given. The three SwitchCompat parameters and several
 * TextView parameters share types, so swapping two of them still compiles but wires the wrong
 * view.
 */
public abstract class SettingsFragmentBinding extends ViewDataBinding {
    public UserSettings viewModel;
    public final SwitchCompat autoSwitch;
    public final SwitchCompat enabledSwitch;
    public final AppCompatTextView infoText;
    public final SwitchCompat notifySwitch;
    public final ProgressBar progressBar;
    public final TextView summaryText;
    public final MaterialToolbar toolbar;
    public final TextView detailText;
    public final TextView titleText;

    public SettingsFragmentBinding(final Object o, final View view, final int n, final TextView titleText, final TextView summaryText, final SwitchCompat enabledSwitch, final TextView detailText, final ProgressBar progressBar, final SwitchCompat autoSwitch, final MaterialToolbar toolbar, final AppCompatTextView infoText, final SwitchCompat notifySwitch) {
        super(o, view, n);
        this.titleText = titleText;
        this.summaryText = summaryText;
        this.enabledSwitch = enabledSwitch;
        this.detailText = detailText;
        this.progressBar = progressBar;
        this.autoSwitch = autoSwitch;
        this.toolbar = toolbar;
        this.infoText = infoText;
        this.notifySwitch = notifySwitch;
    }

    public abstract void setViewModel(final UserSettings p0);
}
