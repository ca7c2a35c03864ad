/*
 * Binds a single TextView that is both the root and the only view, from five settable variables:
 * label text, click listener, an Integer used as the view id, a background drawable, and a
 * Parameter stored as the view's tag. Each setter stores its value, ORs one dirty bit, notifies
 * its variable id and requests a rebind. executeBindings snapshots and clears the bits, then
 * reapplies only the properties whose own bit or the full-rebind bit is set. Nothing is observed,
 * so changes inside a Parameter do not trigger a rebind.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import by.pellarex.connection.device.parameters.Parameter;

import app.ui.bind.RecyclerViewUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

/**
 * Binds one TextView from five variables. Dirty bits: 0x1 text, 0x2 click listener, 0x4 value
 * (the view's id), 0x8 icon, 0x10 parameter, 0x20 full rebind. Each mask below is one of these bits plus
 * 0x20.
 */
public class ParameterValueBinding extends ParameterItemBindingBase {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIds = null;
    public final TextView valueView;
    /**
     * The value is -1 until the constructor's invalidateAll narrows it to 0x20.
     */
    public long dirtyFlags = -1;

    public ParameterValueBinding(DataBindingComponent bindingController, View root) {
        // One slot, because the TextView is the root itself.
        this(bindingController, root, ViewDataBinding.mapBindings(bindingController, root, 1, includedLayouts, viewIds));
    }

    public ParameterValueBinding(DataBindingComponent bindingController, View root, Object[] bindings) {
        // 0 observed fields and no views passed up; the variable fields written by the setters are
        // inherited.
        super(bindingController, root, 0
                );
        this.valueView = (TextView) bindings[0];
        this.valueView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids map as 61 text, 43 click listener, 18 the Integer setter, 7 icon and 45 parameter;
        // an unknown id returns false. A value of the wrong type throws ClassCastException at the
        // cast.
        if (61 == variableId) {
            setText((String) variable);
        }
        else if (43 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (18 == variableId) {
            setTextColor((Integer) variable);
        }
        else if (7 == variableId) {
            setIcon((Drawable) variable);
        }
        else if (45 == variableId) {
            setParameter((Parameter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIcon(Drawable Icon) {
        this.icon = Icon;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setTextColor(Integer TextColor) {
        // The value is kept in the position field. executeBindings makes it the view's id.
        this.position = TextColor;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setParameter(Parameter Parameter) {
        this.parameter = Parameter;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public void setText(String Text) {
        this.label = Text;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String javaLangStringLabel = this.label;
        View.OnClickListener androidxDatabindingViewDataBindingSafeUnboxClickListener = this.clickListener;
        // Nullable; safeUnbox below turns null into 0.
        Integer androidxDatabindingViewDataBindingSafeUnboxPositionValue  = this.position;
        int androidxDatabindingViewDataBindingSafeUnboxPosition  = 0;
        Drawable androidxDatabindingViewDataBindingSafeUnboxIcon = this.icon;
        Parameter parameter = this.parameter;
        // For example, setTextColor(null) right after construction leaves the flags at 0x24, so
        // position unboxes to 0 and setViewId receives 0.
        if ((dirtyFlags & 0x24L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(position)
                androidxDatabindingViewDataBindingSafeUnboxPosition = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxPositionValue);
        }
        // batch finished
        if ((dirtyFlags & 0x24L) != 0) {

            RecyclerViewUtils.setViewId(this.valueView, androidxDatabindingViewDataBindingSafeUnboxPosition);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Runs when 0x1 or 0x20 is set; a null label is passed to the adapter unchanged.
            TextViewBindingAdapter.setText(this.valueView, javaLangStringLabel);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The icon becomes the view's background.
            ViewBindingAdapter.setBackground(this.valueView, androidxDatabindingViewDataBindingSafeUnboxIcon);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // A null listener is set unchanged.
            this.valueView.setOnClickListener(androidxDatabindingViewDataBindingSafeUnboxClickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Runs whenever 0x10 or 0x20 is set, so the first full bind replaces the tag cleared
            // in the constructor, with null if no Parameter has been set.
            this.valueView.setTag(parameter);
        }
    }

    
}
