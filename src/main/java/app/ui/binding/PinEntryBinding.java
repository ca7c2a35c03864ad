/*
 * Eleven view references cover a title, a phone input in a text input layout, a code input,
 * get-code and submit buttons, a hint, a progress indicator, a toolbar and an unlink block with
 * its button. A nullable view model field starts null. No setter, getter or binding pass is
 * declared here.
 */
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
    public final android.widget.TextView submitCodeButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout;
    @NonNull
    public final android.widget.TextView unlinkButton;
    @NonNull
    public final com.alimuzaffar.lib.pin.PinEntryEditText codeInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText phoneInput;
    @NonNull
    public final android.widget.TextView hintView;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.LinearLayout unlinkBlock;
    @NonNull
    public final by.pellarex.streamvision.widget.DualRingProgress progressIndicator;
    @NonNull
    public final android.widget.TextView getCodeButton;
    // variables
    @Nullable
    public app.auth.viewmodel.BaseAuthViewModel mViewModel;
    public PinEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull android.widget.TextView titleView, @NonNull com.alimuzaffar.lib.pin.PinEntryEditText codeInput,
        @NonNull android.widget.TextView getCodeButton, @NonNull by.pellarex.streamvision.widget.DualRingProgress progressIndicator,
        @NonNull android.widget.TextView hintView, @NonNull com.google.android.material.textfield.TextInputEditText phoneInput,
        @NonNull com.google.android.material.textfield.TextInputLayout inputLayout, @NonNull android.widget.TextView submitCodeButton,
        @NonNull com.google.android.material.appbar.MaterialToolbar toolbar, @NonNull android.widget.LinearLayout unlinkBlock,
        @NonNull android.widget.TextView unlinkButton
    ) {
        // Each argument is stored in the field of its own name, but the parameter order differs
        // from the field order. Callers must follow the parameter list: title, code input,
        // get-code button, progress, hint, phone input, input layout, submit button, toolbar,
        // unlink block, unlink button.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitCodeButton = submitCodeButton;
        this.inputLayout = inputLayout;
        this.unlinkButton = unlinkButton;
        this.codeInput = codeInput;
        this.phoneInput = phoneInput;
        this.hintView = hintView;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.unlinkBlock = unlinkBlock;
        this.progressIndicator = progressIndicator;
        this.getCodeButton = getCodeButton;
    }
}
