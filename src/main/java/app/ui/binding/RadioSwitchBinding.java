/*
 * Holds an auto-power settings row made of a RadioGroup, a SwitchCompat, the options LinearLayout
 * and three RadioButtons named option1Min, option3Min and option5Min. Every constructor argument
 * after the first three is stored in a final field in the same order. No variables or setters are
 * declared.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class RadioSwitchBinding extends ViewDataBinding {

  public final RadioGroup autoPowerGroup;
  public final SwitchCompat autoPowerSwitch;
  public final LinearLayout optionsLayout;
  public final RadioButton option1Min;
  public final RadioButton option3Min;
  public final RadioButton option5Min;

  /**
   * The three RadioButtons share a type. Their order alone decides which of option1Min, option3Min and
   * option5Min each becomes.
   */
  public RadioSwitchBinding(Object bindingComponent, View root, int localFieldCount,
                            RadioGroup autoPowerGroup, SwitchCompat autoPowerSwitch, LinearLayout optionsLayout,
                            RadioButton option1Min, RadioButton option3Min, RadioButton option5Min) {
    super(bindingComponent, root, localFieldCount);
    this.autoPowerGroup = autoPowerGroup;
    this.autoPowerSwitch = autoPowerSwitch;
    this.optionsLayout = optionsLayout;
    this.option1Min = option1Min;
    this.option3Min = option3Min;
    this.option5Min = option5Min;
  }
}
