/*
 * Abstract binding for a placeholder layout made of a guideline, an image and a text view, with no
 * bound variables. A subclass supplies those views from its slot array.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class LoadsPlaceholderBinding2 extends ViewDataBinding {
  public LoadsPlaceholderBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, AppCompatImageView loadsPlaceholderImage,
      TextView loadsPlaceholderText) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
