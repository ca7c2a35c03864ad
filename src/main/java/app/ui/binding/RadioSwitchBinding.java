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

  public final RadioGroup radioGroup;
  public final SwitchCompat switchView;
  public final LinearLayout optionsLayout;
  public final RadioButton radioA;
  public final RadioButton radioB;
  public final RadioButton radioC;

  /**
   * The three RadioButtons share a type. Their order alone decides which of radioA, radioB and
   * radioC each becomes.
   */
  public RadioSwitchBinding(Object bindingComponent, View root, int localFieldCount,
                            RadioGroup radioGroup, SwitchCompat switchView, LinearLayout optionsLayout,
                            RadioButton radioA, RadioButton radioB, RadioButton radioC) {
    super(bindingComponent, root, localFieldCount);
    this.radioGroup = radioGroup;
    this.switchView = switchView;
    this.optionsLayout = optionsLayout;
    this.radioA = radioA;
    this.radioB = radioB;
    this.radioC = radioC;
  }
}
