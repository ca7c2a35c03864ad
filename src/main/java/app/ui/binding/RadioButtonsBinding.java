package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Keeps both buttons and overwrite. The flexbox layout, radio group and optionRadio are accepted
 * by the constructor but not stored.
 */
public abstract class RadioButtonsBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton done;
    @NonNull
    public final RadioButton overwrite;

    public RadioButtonsBinding(Object bindingComponent, View root, int localFieldCount, FlexboxLayout flexboxLayout, MaterialButton primaryButton, MaterialButton done, RadioGroup radioGroup, RadioButton overwrite, RadioButton optionRadio) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.done = done;
        this.overwrite = overwrite;
    }
}
