/*
 * Abstract dialog binding that passes its component, root view and observable-field count straight
 * to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDialogBinding extends ViewDataBinding {
    public BaseDialogBinding(final Object bindingComponent, final View root, final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
