/*
 * Abstract binding base for a name-editing screen; it holds the toolbar, the text input layout and
 * its edit text, plus a UserNameViewModel field.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.auth.viewmodel.UserNameViewModel;

public abstract class EditFieldBinding extends ViewDataBinding {
    public final MaterialToolbar toolbar;
    public final TextInputLayout inputLayout;
    public final TextInputEditText nameInput;
    public UserNameViewModel mViewModel;

    /**
     * The parameters come in a different order from the field declarations, so callers pass the
     * edit text first and the toolbar last.
     */
    public EditFieldBinding(Object bindingComponent, View root, int localFieldCount
        , TextInputEditText nameInput
        , TextInputLayout inputLayout
        , MaterialToolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nameInput = nameInput;
        this.inputLayout = inputLayout;
        this.toolbar = toolbar;
    }

}
