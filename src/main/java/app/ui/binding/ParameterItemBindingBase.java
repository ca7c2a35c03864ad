package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import by.pellarex.connection.device.parameters.Parameter;

/**
 * Abstract binding base with five mutable, publicly writable variables for a parameter list item.
 * The constructor sets none of them, so each starts null until assigned.
 */
public abstract class ParameterItemBindingBase extends ViewDataBinding {
  public Parameter parameter;
  public Drawable icon;
  public View.OnClickListener clickListener;
  public Integer position;
  public String label;
  public ParameterItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
