/*
 * Declares a layout's confirm and cancel MaterialButtons and its message TextView as final fields.
 * The constructor stores the views it is given, and ViewDataBinding keeps the rest of the binding
 * work.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ConfirmDialogBindingBase extends ViewDataBinding {
  public ConfirmDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton confirmButton, MaterialButton cancelButton,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.messageText = messageText;
  }

  public final MaterialButton confirmButton;

  public final MaterialButton cancelButton;

  public final TextView messageText;
}
