package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of a PIN entry screen. Subclasses store mViewModel and perform the binding.
 */
public abstract class PinEntryBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView errorView;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout;
    @NonNull
    public final android.widget.TextView footerView;
    @NonNull
    public final com.alimuzaffar.lib.pin.PinEntryEditText pinEntry;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText pinInput;
    @NonNull
    public final android.widget.TextView hintView;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final by.pellarex.streamvision.widget.DualRingProgress progressIndicator;
    @NonNull
    public final android.widget.TextView messageView;
    // variables
    @Nullable
    public app.auth.viewmodel.BaseAuthViewModel mViewModel;
    public PinEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull android.widget.TextView titleView, @NonNull com.alimuzaffar.lib.pin.PinEntryEditText pinEntry,
        @NonNull android.widget.TextView messageView, @NonNull by.pellarex.streamvision.widget.DualRingProgress progressIndicator,
        @NonNull android.widget.TextView hintView, @NonNull com.google.android.material.textfield.TextInputEditText pinInput,
        @NonNull com.google.android.material.textfield.TextInputLayout inputLayout, @NonNull android.widget.TextView errorView,
        @NonNull com.google.android.material.appbar.MaterialToolbar toolbar, @NonNull android.widget.LinearLayout contentLayout,
        @NonNull android.widget.TextView footerView
    ) {
        // The local field count sizes the slots the base class uses to observe fields.
        super(_bindingComponent, _root, _localFieldCount);
        // The parameter order differs from the field order. Callers must pass views in parameter
        // order: title, pin entry, message, progress, hint, input, layout, error, toolbar,
        // content, footer.
        this.errorView = errorView;
        this.inputLayout = inputLayout;
        this.footerView = footerView;
        this.pinEntry = pinEntry;
        this.pinInput = pinInput;
        this.hintView = hintView;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.progressIndicator = progressIndicator;
        this.messageView = messageView;
    }
}
