package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Abstract holder for a message with cancel and OK buttons. The checked flag is a nullable Boolean
 * set through setChecked.
 */
public abstract class ButtonsBinding extends ViewDataBinding {
    public final MaterialButton cancelButton;
    public final MaterialButton okButton;
    public final TextView messageView;
    public Boolean checked;

    public ButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton cancelButton, MaterialButton okButton
        , TextView messageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.messageView = messageView;
    }

    public abstract void setChecked(Boolean Checked);

}
