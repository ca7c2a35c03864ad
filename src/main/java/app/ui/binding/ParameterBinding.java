/*
 * Binds five variables onto a single TextView label: text, a background drawable, a click
 * listener, a Parameter stored as the label's tag, and an integer that becomes the label's view
 * id. Each setter stores its value, sets its own dirty bit and requests a rebind. executeBindings
 * then applies only the properties whose bit, or the full-rebind bit, is set.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import by.pellarex.connection.device.parameters.Parameter;

import app.ui.bind.RecyclerViewUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

/**
 * Binds text, a value (the label's id), an icon, a click listener and a Parameter onto one label. Bits: 0x1
 * text, 0x2 click, 0x4 value, 0x8 icon, 0x10 parameter, 0x20 full rebind.
 */
public class ParameterBinding extends ParameterItemBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray viewIds;
    public final TextView label;
    /**
     * Holds -1 until the constructor's invalidateAll sets 0x20.
     */
    public long dirtyFlags = -1;

    public ParameterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, viewIds));
    }

    public ParameterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The label is the layout's only mapped view, at index 0, and is also the root.
        this.label = (TextView) bindings[0];
        // Clearing the tag here leaves it free for the Parameter set in executeBindings.
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * The label observes no fields, so no change ever marks it dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids: 61 text, 43 click, 18 value, 7 icon, 45 parameter. Any other id returns
        // false.
        if (61 == variableId) {
                setText((java.lang.String) variable);
        }
        else if (43 == variableId) {
                setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (18 == variableId) {
                setTextRes((java.lang.Integer) variable);
        }
        else if (7 == variableId) {
                setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (45 == variableId) {
                setParameter((by.pellarex.connection.device.parameters.Parameter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    /**
     * Stored only; the drawable reaches the label as its background in the next pass.
     */
    public void setIcon(android.graphics.drawable.Drawable Icon) {
        this.icon = Icon;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setTextRes(java.lang.Integer TextRes) {
        // The value is kept in count; executeBindings makes it the label's id.
        this.count = TextRes;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setOnClick(android.view.View.OnClickListener OnClick) {
        this.clickListener = OnClick;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setParameter(by.pellarex.connection.device.parameters.Parameter Parameter) {
        this.parameter = Parameter;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public void setText(java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock before any view is touched.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String text = this.text;
        View.OnClickListener clickListener = this.clickListener;
        java.lang.Integer iGet = this.count;
        Drawable icon = this.icon;
        Parameter parameter = this.parameter;
        int iGetInt = 0;
        // safeUnbox turns a null Integer into 0, so an unset value still passes 0 to setViewId.
        if ((dirtyFlags & 0x24L) != 0) {
            iGetInt = ViewDataBinding.safeUnbox(iGet);
        }

        // Example: setIcon alone leaves flags 0x8, which matches only 0x28, so only the background
        // changes and text, listener, tag and id stay as they were.
        if ((dirtyFlags & 0x28L) != 0) {
                ViewBindingAdapter.setBackground(label, icon);
        }
        if ((dirtyFlags & 0x22L) != 0) {
                label.setOnClickListener(clickListener);
        }
        // The Parameter becomes the label's tag, replacing whatever tag it held.
        if ((dirtyFlags & 0x30L) != 0) {
                label.setTag(parameter);
        }
        // On a full rebind the text is set, then the value becomes the label's id (the selection
        // listener reads the value from it).
        if ((dirtyFlags & 0x21L) != 0) {
                TextViewBindingAdapter.setText(label, text);
        }
        if ((dirtyFlags & 0x24L) != 0) {
                RecyclerViewUtils.setViewId(label, iGetInt);
        }
    }


    static {
        INCLUDES = null;
        viewIds = null;
    }
}
