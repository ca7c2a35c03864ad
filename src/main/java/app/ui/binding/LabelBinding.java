package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView formatTitle;
    public LabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull android.widget.TextView formatTitle, @NonNull android.widget.TextView labelView2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // formatTitle takes the second text view argument. The first one is not stored.
        this.formatTitle = labelView2;
    }
}
