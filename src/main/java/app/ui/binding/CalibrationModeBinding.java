/*
 * Wraps a layout of a radio group with three option buttons inside a linear container and binds no
 * values to it. The constructor maps five views, clears the lookup tag on the container and
 * schedules one pass; with no variables or observed fields, each pass only clears the dirty bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.yukon.streamvision2.R;
import androidx.databinding.DataBindingComponent;

public class CalibrationModeBinding extends RadioGroupBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray viewIds;
    /**
     * Starts at -1 so pending bindings report true until the constructor's invalidateAll replaces
     * it with the single full-rebind bit 0x1.
     */
    public long dirtyFlags = -1;

    public CalibrationModeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, viewIds));
    }

    public CalibrationModeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 holds the LinearLayout and 1 the RadioGroup; indices 2 to 4 are the auto,
        // semi-auto and manual buttons, matching the indices put into viewIds below.
        super(bindingComponent, root, 0, (RadioButton) bindings[2], (RadioGroup) bindings[1], (LinearLayout) bindings[0], (RadioButton) bindings[4], (RadioButton) bindings[3]);
        this.container.setTag(null);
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // the layout has no bound expressions
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }


    static {
        INCLUDES = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.calibrationValues, 1);
        viewIds.put(R.id.autoOption, 2);
        viewIds.put(R.id.semiAutoOption, 3);
        viewIds.put(R.id.manualOption, 4);
    }
}
