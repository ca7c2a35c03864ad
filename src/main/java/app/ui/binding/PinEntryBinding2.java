/*
 * Abstract holder for a PIN entry screen: a progress ring, a timer text, a description text, a
 * code button and a PIN input, plus a LoginFormViewModel field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import by.pellarex.streamvision.widget.DualRingProgress;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.google.android.material.button.MaterialButton;

import app.login.navigation.LoginFormViewModel;

public abstract class PinEntryBinding2 extends ViewDataBinding {
    public final DualRingProgress progressView;
    public final TextView timer;
    public final TextView description;
    public final MaterialButton codeButton;
    public final PinEntryEditText codeInput;
    /**
     * Public and set directly; there is no setter here, so assigning it requests no rebind.
     */
    public LoginFormViewModel viewModel;

    public PinEntryBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton codeButton
        , PinEntryEditText codeInput, TextView description
        , AppCompatImageView imageView
        , DualRingProgress progressView
        , TextView timer
        ) {
        // Subclasses pass the views in the constructor's parameter order, which differs from the
        // order of the fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.codeButton = codeButton;
        this.codeInput = codeInput;
        this.description = description;
        this.progressView = progressView;
        this.timer = timer;
    }

}
