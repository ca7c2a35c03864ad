/*
 * Declares a data-binding base for two rows, each with a switch, a row layout and a label, plus a
 * nullable checked flag that subclasses set through setChecked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class DualSwitchBinding extends ViewDataBinding {

    @NonNull
    public final SwitchCompat primarySwitch;
    @NonNull
    public final LinearLayout primaryRow;
    @NonNull
    public final TextView primaryLabel;
    @NonNull
    public final SwitchCompat optionSwitch;
    @NonNull
    public final LinearLayout secondaryRow;
    @NonNull
    public final TextView secondaryLabel;
    /**
     * A boxed Boolean, so it can be null as well as true or false; it stays null until a subclass
     * assigns it.
     */
    protected Boolean checked;
    public Boolean getChecked() {
      return checked;
    }

    /**
     * Stored fields match parameters by name; primaryTitle and secondaryTitle are accepted but
     * dropped, so those views cannot be reached through this binding.
     */
    public DualSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SwitchCompat primarySwitch, LinearLayout primaryRow, TextView primaryTitle, TextView primaryLabel, SwitchCompat optionSwitch,
        LinearLayout secondaryRow, TextView secondaryTitle, TextView secondaryLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primarySwitch = primarySwitch;
        this.primaryRow = primaryRow;
        this.primaryLabel = primaryLabel;
        this.optionSwitch = optionSwitch;
        this.secondaryRow = secondaryRow;
        this.secondaryLabel = secondaryLabel;
    }

    public abstract void setChecked(Boolean checked);
}
