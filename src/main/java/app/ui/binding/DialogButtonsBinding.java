/*
 * Abstract holder for a cancel button and an OK button. The constructor also takes a divider text
 * view but stores only the two buttons, so the divider is not reachable from this binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton cancel;
    @NonNull
    public final com.google.android.material.button.MaterialButton okButton;
    public DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull com.google.android.material.button.MaterialButton cancel,
        @NonNull android.widget.TextView divider,
        @NonNull com.google.android.material.button.MaterialButton okButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.okButton = okButton;
    }
}
