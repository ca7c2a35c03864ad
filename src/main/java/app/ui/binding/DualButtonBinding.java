/*
 * Abstract binding base that keeps the cancel and format MaterialButtons as public fields. Its
 * constructor forwards the binding component, root and local field count to ViewDataBinding before
 * storing the two buttons.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DualButtonBinding extends ViewDataBinding {

    public final MaterialButton cancel;
    public final MaterialButton format;
    public DualButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton cancel, MaterialButton format, TextView title, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.format = format;
    }
}
