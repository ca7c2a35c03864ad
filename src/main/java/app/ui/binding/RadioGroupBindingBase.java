package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding base exposing the units RadioGroup as a final field, assigned once in the
 * constructor from the view a subclass has located.
 */
public abstract class RadioGroupBindingBase extends ViewDataBinding {
  public final RadioGroup units;
  public RadioGroupBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton firstRadioButton, RadioGroup units, RadioButton secondRadioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.units = units;
  }
}
