/*
 * Abstract holder for a cancel button, a delete button and a message text view, plus a Boolean
 * checked variable that subclasses must store and bind through setChecked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonsBinding extends ViewDataBinding {
    public final MaterialButton cancel;
    public final MaterialButton delete;
    public final TextView message;
    /**
     * Null until assigned; getChecked returns it as is, so callers must allow for null.
     */
    protected Boolean checked;
    public Boolean getChecked() {
      return checked;
    }

    public ButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton cancel, MaterialButton delete
        , TextView message
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.delete = delete;
        this.message = message;
    }

    public abstract void setChecked(Boolean Checked);

}
