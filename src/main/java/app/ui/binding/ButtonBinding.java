/*
 * Abstract data-binding base for a layout that exposes one MaterialButton, tryAgain, to subclasses
 * and callers.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton tryAgain;

    /**
     * Stores tryAgain as given, after the base constructor has received the component, root view
     * and local field count.
     */
    public ButtonBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton tryAgain) {
        super(bindingComponent, root, localFieldCount);
        this.tryAgain = tryAgain;
    }
}
