package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Keeps only the ok button. The title view is accepted by the constructor but not stored.
 */
public abstract class SingleButtonBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton ok;

    public SingleButtonBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton ok, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.ok = ok;
    }
}
