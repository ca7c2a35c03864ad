/*
 * Abstract data-binding base whose layout has a single FrameLayout. A concrete binding passes that
 * view in, and it is exposed as the final container field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBaseBinding extends ViewDataBinding {

    public ContainerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,  FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public final  FrameLayout container;
}
