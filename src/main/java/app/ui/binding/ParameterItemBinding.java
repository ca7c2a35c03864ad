/*
 * Abstract holder with no view fields, only public, mutable click listener, count, icon, text and
 * Parameter values; assigning them stores the value without requesting a rebind.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import by.pellarex.connection.device.parameters.Parameter;

public abstract class ParameterItemBinding extends ViewDataBinding {
    public View.OnClickListener clickListener;
    public Integer count;
    public Drawable icon;
    public String text;
    public Parameter parameter;

    public ParameterItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
