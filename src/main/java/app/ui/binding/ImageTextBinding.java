/*
 * Abstract binding base for an icon-and-name layout, and neither view passed to the constructor is
 * stored here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    public ImageTextBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView icon, TextView name) {
        super(bindingComponent, root, localFieldCount);
    }
}
