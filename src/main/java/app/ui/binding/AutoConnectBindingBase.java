/*
 * Declares the view fields of a layout with an auto-connect switch and two LinearLayout rows,
 * disconnect and remove, which the subclass constructor fills once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class AutoConnectBindingBase extends ViewDataBinding {
  /**
   * The three views are stored as final fields, and ViewDataBinding handles the rest of the
   * binding setup.
   */
  public AutoConnectBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat autoConnectSwitch, LinearLayout disconnect,
      LinearLayout remove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoConnectSwitch = autoConnectSwitch;
    this.disconnect = disconnect;
    this.remove = remove;
  }

  public final SwitchCompat autoConnectSwitch;

  public final LinearLayout disconnect;

  public final LinearLayout remove;
}
