/*
 * Abstract binding base that holds an icon and a label view plus checked and enabled values.
 * Subclasses implement setChecked and setEnabledState to apply those values to the views, and
 * getChecked returns the stored checked field as it stands.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableIconBinding extends ViewDataBinding {

    public final AppCompatImageView icon;
    public final TextView label;
    protected Boolean checked;
    public Boolean getChecked() {
      return checked;
    }
    public Boolean enabled;
    public CheckableIconBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }
    public abstract void setChecked(Boolean checked);

    public abstract void setEnabledState(Boolean enabled);
}
