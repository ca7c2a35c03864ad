/*
 * Abstract data-binding base for a layout with two buttons, a radio group of three choices and a
 * title. The constructor takes all seven views from the concrete binding. It keeps the two buttons
 * and the three radio buttons as final fields, and does not store the group or the title view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class RadioSelectionBinding extends ViewDataBinding {

    public RadioSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,  MaterialButton firstButton
        ,  MaterialButton secondButton
        ,  RadioButton everywhere
        ,  RadioButton onCloud
        ,  RadioButton onPhone
        ,  RadioGroup radioGroup
        ,  TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.everywhere = everywhere;
        this.onCloud = onCloud;
        this.onPhone = onPhone;
    }

    public final  MaterialButton firstButton;
    public final  MaterialButton secondButton;
    public final  RadioButton everywhere;
    public final  RadioButton onCloud;
    public final  RadioButton onPhone;
}
