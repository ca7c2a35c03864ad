package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.login.navigation.PhoneVerifyViewModel;

import by.pellarex.streamvision.widget.DualRingProgress;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EditDialogBindingBase extends androidx.databinding.ViewDataBinding {
  public final MaterialButton codeButton;

  public final TextView description;

  public final DualRingProgress progress;

  public final TextInputEditText phoneInput;

  public final TextInputLayout inputLayout;

  public PhoneVerifyViewModel uiState;

  /**
   * icon is accepted but not kept in a field, so only five views can be reached from this binding.
   * uiState has no setter here and stays null until a subclass assigns it.
   */
  public EditDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton codeButton, TextView description, AppCompatImageView icon,
      DualRingProgress progress, TextInputEditText phoneInput, TextInputLayout inputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeButton = codeButton;
    this.description = description;
    this.progress = progress;
    this.phoneInput = phoneInput;
    this.inputLayout = inputLayout;
  }
}
