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
  public final MaterialButton saveButton;

  public final TextView titleText;

  public final DualRingProgress progress;

  public final TextInputEditText inputField;

  public final TextInputLayout inputLayout;

  public PhoneVerifyViewModel mViewModel;

  /**
   * icon is accepted but not kept in a field, so only five views can be reached from this binding.
   * mViewModel has no setter here and stays null until a subclass assigns it.
   */
  public EditDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton saveButton, TextView titleText, AppCompatImageView icon,
      DualRingProgress progress, TextInputEditText inputField, TextInputLayout inputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.titleText = titleText;
    this.progress = progress;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
  }
}
