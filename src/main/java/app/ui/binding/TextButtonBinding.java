/*
 * Abstract binding that stores a title TextView and an OK MaterialButton handed in by a subclass,
 * after building the base binding. It declares no variables of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class TextButtonBinding extends ViewDataBinding {
  public final TextView title;

  public final MaterialButton okButton;

  public TextButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, MaterialButton okButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.okButton = okButton;
  }
}
