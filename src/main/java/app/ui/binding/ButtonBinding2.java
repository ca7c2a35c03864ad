package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Base binding of dialog_beta_test: a title, a message and an OK button.
 */
public abstract class ButtonBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView message;
    @NonNull
    public final MaterialButton okButton;
    @NonNull
    public final TextView title;

    public ButtonBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView message, MaterialButton okButton, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.message = message;
        this.okButton = okButton;
        this.title = title;
    }
}
