/*
 * Abstract binding for a connection error layout. A subclass passes in the views it found by slot,
 * and the retry button is exposed as a public final field so callers can attach a click handler
 * directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ConnectionErrorBinding extends ViewDataBinding {
  public final MaterialButton tryAgain;

  public ConnectionErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView connectionErrorPlaceholder, TextView connectionErrorText,
      Guideline guideline, MaterialButton tryAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tryAgain = tryAgain;
  }
}
