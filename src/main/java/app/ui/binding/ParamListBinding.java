/*
 * Holds a parameter list's RecyclerView and name text view along with two values, a
 * ParameterViewModel and a ParameterInfo.ValuedParam. Each value has a protected field, a getter
 * that returns it and an abstract setter left to subclasses, and both fields start as null.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import by.pellarex.connection.device.parameters.ParameterInfo;

import com.google.android.material.textview.MaterialTextView;

import app.device.parameter.ui.ParameterViewModel;

public abstract class ParamListBinding extends ViewDataBinding {
  protected ParameterViewModel paramModel;
  public ParameterViewModel getParamModel() {
    return paramModel;
  }
  protected ParameterInfo.ValuedParam valuedParam;
  public ParameterInfo.ValuedParam getValuedParam() {
    return valuedParam;
  }
  public final RecyclerView paramList;
  public final MaterialTextView paramName;

  /**
   * Both views are stored as given with no null check, in argument order: the list first, then the
   * name.
   */
  public ParamListBinding(Object bindingComponent, View root, int localFieldCount,
      RecyclerView paramList, MaterialTextView paramName) {
    super(bindingComponent, root, localFieldCount);
    this.paramList = paramList;
    this.paramName = paramName;
  }

  /**
   * valuedParam and paramModel are set independently by these two setters.
   */
  public abstract void setValuedParam(ParameterInfo.ValuedParam valuedParam);

  public abstract void setParamModel(ParameterViewModel paramModel);
}
