/*
 * Base binding that only holds one AppCompatImageView, icon, passed in by a subclass, and forwards
 * the rest to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconBinding extends ViewDataBinding {
    public final AppCompatImageView icon;

    public IconBinding(final Object o, final View view, final int n, final AppCompatImageView icon) {
        super(o, view, n);
        this.icon = icon;
    }
}
