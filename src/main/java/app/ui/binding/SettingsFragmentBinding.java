/*
 * Declares the views of a settings screen and its one bound variable, a UserSettings view model
 * read through getViewModel. It holds three SwitchCompat toggles, a memory-usage ProgressBar with
 * its TextView, title and summary texts, a toolbar and a cloud-files text view. Subclasses supply
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.avatar.UserSettings;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class SettingsFragmentBinding extends ViewDataBinding {
    protected UserSettings viewModel;
    public UserSettings getViewModel() {
      return viewModel;
    }
    public final SwitchCompat autoSwitch;
    public final SwitchCompat enabledSwitch;
    public final AppCompatTextView viewFilesOnCloud;
    public final SwitchCompat notifySwitch;
    public final ProgressBar memoryUsedProgressBar;
    public final TextView summaryText;
    public final MaterialToolbar toolbar;
    public final TextView memoryUsed;
    public final TextView cloudTitle;

    /**
     * Subclass constructors must pass views in this parameter order, which differs from the field
     * order above. The three switches share a type, so a mix-up would compile and bind the wrong
     * toggle.
     */
    public SettingsFragmentBinding(final Object o, final View view, final int n, final TextView cloudTitle, final TextView summaryText, final SwitchCompat enabledSwitch, final TextView memoryUsed, final ProgressBar memoryUsedProgressBar, final SwitchCompat autoSwitch, final MaterialToolbar toolbar, final AppCompatTextView viewFilesOnCloud, final SwitchCompat notifySwitch) {
        super(o, view, n);
        this.cloudTitle = cloudTitle;
        this.summaryText = summaryText;
        this.enabledSwitch = enabledSwitch;
        this.memoryUsed = memoryUsed;
        this.memoryUsedProgressBar = memoryUsedProgressBar;
        this.autoSwitch = autoSwitch;
        this.toolbar = toolbar;
        this.viewFilesOnCloud = viewFilesOnCloud;
        this.notifySwitch = notifySwitch;
    }

    public abstract void setViewModel(final UserSettings p0);
}
