/*
 * Declares a data-binding base for a text-input screen. The screen has a back button, a
 * description line, an edit field inside its TextInputLayout and a save button. A nullable enabled
 * flag is written by subclasses through setEnabled and read through getEnabled.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PhoneInputBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton backButton;
    @NonNull
    public final TextView errorDescription;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final MaterialButton save;
    /**
     * Boxed, so it reads null until setEnabled has stored a value; callers that unbox the result
     * of getEnabled must handle null.
     */
    protected Boolean enabled;

    /**
     * The errorDescription field receives the description view. extensionSubtitle is accepted but not stored.
     */
    public PhoneInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton backButton, TextView description, TextInputEditText nameInput, TextInputLayout inputLayout,
        MaterialButton save, TextView extensionSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.errorDescription = description;
        this.nameInput = nameInput;
        this.inputLayout = inputLayout;
        this.save = save;
    }

    public abstract void setEnabled(Boolean enabled);

    public Boolean getEnabled() {
        return enabled;
    }
}
