/*
 * Holds the two MaterialButton views of a two-button layout and hands the base ViewDataBinding its
 * component, root view and local field count. It declares no variables or setters of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonPairBinding extends ViewDataBinding {
    public final MaterialButton cancel;
    public final MaterialButton okButton;

    /**
     * Both TextViews are dropped. cancel and okButton are told apart only by their position.
     */
    public ButtonPairBinding(Object bindingComponent, View root, int localFieldCount,
                             MaterialButton cancel, TextView view, MaterialButton okButton,
                             TextView view2) {
        super(bindingComponent, root, localFieldCount);
        this.cancel = cancel;
        this.okButton = okButton;
    }
}
