package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a radio group, a switch and three radio options.
 */
public abstract class RadioSwitchBinding extends ViewDataBinding {

  public final RadioGroup autoPowerGroup;
  public final SwitchCompat autoPowerSwitch;
  public final LinearLayout optionsLayout;
  public final RadioButton autoOff1Button;
  public final RadioButton autoOff3Button;
  public final RadioButton autoOff5Button;

  /**
   * The three RadioButtons share a type. Their order alone decides which of autoOff1Button, autoOff3Button and
   * autoOff5Button each becomes.
   */
  public RadioSwitchBinding(Object bindingComponent, View root, int localFieldCount,
                            RadioGroup autoPowerGroup, SwitchCompat autoPowerSwitch, LinearLayout optionsLayout,
                            RadioButton autoOff1Button, RadioButton autoOff3Button, RadioButton autoOff5Button) {
    super(bindingComponent, root, localFieldCount);
    this.autoPowerGroup = autoPowerGroup;
    this.autoPowerSwitch = autoPowerSwitch;
    this.optionsLayout = optionsLayout;
    this.autoOff1Button = autoOff1Button;
    this.autoOff3Button = autoOff3Button;
    this.autoOff5Button = autoOff5Button;
  }
}
