package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract binding for a phone entry form with back and submit buttons.
 */
public abstract class PhoneInputBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton backButton;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextInputEditText inputField;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final MaterialButton submitButton;
    /**
     * Boxed and null until a subclass assigns it. getEnabled returns it as is.
     */
    public Boolean enabled;

    /**
     * The title field receives the description view. extensionSubtitle is accepted but not stored.
     */
    public PhoneInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton backButton, TextView description, TextInputEditText inputField, TextInputLayout inputLayout,
        MaterialButton submitButton, TextView extensionSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.title = description;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.submitButton = submitButton;
    }

    public abstract void setEnabled(Boolean enabled);

    public Boolean getEnabled() {
        return enabled;
    }
}
