/*
 * Abstract binding for a group of buttons and radio options that keeps four view references and a
 * nullable Boolean selected value. A subclass must implement setSelected to accept that value. The
 * getter returns the protected field directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonGroupBinding extends ViewDataBinding {
  public final MaterialButton firstButton;

  public final RadioButton firstRadio;

  public final MaterialButton secondButton;

  public final RadioGroup options;

  /**
   * Starts null, and nothing in this class assigns it.
   */
  protected Boolean selected;
  public Boolean getSelected() {
    return selected;
  }

  /**
   * Only firstButton, firstRadio, secondButton and options are kept as fields.
   */
  public ButtonGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton firstButton, RadioButton firstRadio, View firstBorder,
      MaterialButton secondButton, RadioGroup options, RadioButton secondRadio,
      TextView title, RadioButton thirdRadio) {
    // The superclass call has to come first, so the kept views are assigned only after the base
    // binding is built.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.firstRadio = firstRadio;
    this.secondButton = secondButton;
    this.options = options;
  }

  /**
   * The argument may be null, so implementations cannot unbox it without a check.
   */
  public abstract void setSelected(@Nullable Boolean selected);

}
