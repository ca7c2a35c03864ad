package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout_empty_support_devices: a placeholder image and a title whose text
 * follows whether the device is supported.
 */
public abstract class CheckableBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView loadsPlaceholderImage;
    @NonNull
    public final TextView textView;
    @Nullable
    public Boolean checked;

    public CheckableBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView loadsPlaceholderImage, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadsPlaceholderImage = loadsPlaceholderImage;
        this.textView = textView;
    }

    public abstract void setSupported(@Nullable Boolean supported);
}
