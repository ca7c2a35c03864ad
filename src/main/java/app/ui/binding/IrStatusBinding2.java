/*
 * Data binding for four RadioButtons held in an IrStatusRadioGroup, with a
 * Validator.StepedValidator as its one bound variable. The view references are fixed once in the
 * constructor, while the validator reaches the field only through the abstract setValidator that a
 * concrete subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import by.pellarex.connection.device.parameters.Validator;
import by.pellarex.streamvision.widget.IrStatusRadioGroup;

import com.google.android.material.textview.MaterialTextView;

public abstract class IrStatusBinding2 extends ViewDataBinding {
    public final RadioButton firstButton;
    public final RadioButton secondButton;
    public final RadioButton thirdButton;
    public final RadioButton fourthButton;
    public final IrStatusRadioGroup statusGroup;
    /**
     * getValidator returns whatever a subclass's setValidator has assigned here, and null before
     * that has run.
     */
    protected Validator.StepedValidator validator;
    public Validator.StepedValidator getValidator() {
      return validator;
    }

    /**
     * The statusText argument is accepted but not kept in any field.
     */
    public IrStatusBinding2(Object _bindingComponent, View _root, int _localFieldCount, RadioButton firstButton,
                               RadioButton secondButton, RadioButton thirdButton, RadioButton fourthButton,
                               IrStatusRadioGroup statusGroup, MaterialTextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.statusGroup = statusGroup;
    }

    public abstract void setValidator(Validator.StepedValidator validator);
}
