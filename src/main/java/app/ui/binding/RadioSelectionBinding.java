package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base for a three-option radio selection with cancel and done buttons.
 */
public abstract class RadioSelectionBinding extends ViewDataBinding {

    public RadioSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,  MaterialButton cancelButton
        ,  MaterialButton doneButton
        ,  RadioButton option1RadioButton
        ,  RadioButton option2RadioButton
        ,  RadioButton option3RadioButton
        ,  RadioGroup radioGroup
        ,  TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The buttons and the three options are exposed as fields. The group and the title are
        // not.
        this.cancelButton = cancelButton;
        this.doneButton = doneButton;
        this.option1RadioButton = option1RadioButton;
        this.option2RadioButton = option2RadioButton;
        this.option3RadioButton = option3RadioButton;
    }

    public final  MaterialButton cancelButton;
    public final  MaterialButton doneButton;
    public final  RadioButton option1RadioButton;
    public final  RadioButton option2RadioButton;
    public final  RadioButton option3RadioButton;
}
