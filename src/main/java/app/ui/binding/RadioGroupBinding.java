/*
 * Abstract holder that keeps a radio group of calibration values and its container layout as
 * fields, receiving the views from a subclass in constructor argument order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

public abstract class RadioGroupBinding extends ViewDataBinding {
    public final RadioGroup calibrationValues;
    public final LinearLayout container;

    public RadioGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadioButton defaultOption, RadioGroup calibrationValues
        , LinearLayout container, RadioButton phoneRadioButton
        , RadioButton deviceRadioButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calibrationValues = calibrationValues;
        this.container = container;
    }

}
