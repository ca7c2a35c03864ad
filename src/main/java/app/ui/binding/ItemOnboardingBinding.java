package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of item_onboarding: one onboarding page with an image and its text.
 */
public abstract class ItemOnboardingBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final AppCompatTextView text;

    public ItemOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView image, AppCompatTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.text = text;
    }
}
