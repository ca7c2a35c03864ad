/*
 * Drives an animated progress bar from one nullable Integer variable. setProgressValue stores the
 * value, marks bit 0x1 and requests a rebind; executeBindings then maps null to 0 and passes the
 * number to setProgressWithAnimation. Nothing is observed, so only a new call to the setter moves
 * the bar.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.bind.ViewAnimationsKt;

public class ProgressIndicatorBinding extends ProgressBindingBase {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIds = null;
    /**
     * Bits: 0x1 value, 0x2 full rebind; the value is -1 until invalidateAll in the constructor.
     */
    public long dirtyFlags = -1;

    public ProgressIndicatorBinding(DataBindingComponent bindingController, View root) {
        this(bindingController, root, ViewDataBinding.mapBindings(bindingController, root, 2, includedLayouts, viewIds));
    }

    public ProgressIndicatorBinding(DataBindingComponent bindingController, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, passed as contentLayout, and slot 1 is the progress
        // bar.
        super(bindingController, root, 0
                , (ContentLoadingProgressBar) bindings[1]
                , (ConstraintLayout) bindings[0]
                );
        this.progressBar.setTag(null);
        this.contentLayout.setTag(null);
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
            dirtyFlags = 0x2L;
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
        // Only variable id 47 is accepted; the value must be an Integer or null.
        if (47 == variableId) {
            setProgressValue((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProgressValue(Integer ProgressValue) {
        this.progressValue = ProgressValue;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer javaLangIntegerProgressValue = this.progressValue;
        int androidxDatabindingViewDataBindingSafeBoxIntValue  = 0;
        int androidxDatabindingViewDataBindingSafeBoxInt  = 0;
        boolean progressValueEqualsNull = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // The null test is done once, so the unboxing below never sees null.
                progressValueEqualsNull = (javaLangIntegerProgressValue) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(progressValueEqualsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read progressValue == null ? 0 : progressValue
                androidxDatabindingViewDataBindingSafeBoxInt = ((progressValueEqualsNull) ? (0) : (javaLangIntegerProgressValue));
            // For example, setProgressValue(null) gives 0 and setProgressValue(42) gives 42; the
            // value is not clamped here.
            androidxDatabindingViewDataBindingSafeBoxIntValue = androidxDatabindingViewDataBindingSafeBoxInt;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Also runs on every full bind, so the first bind after construction passes 0 when no
            // value has been set.
            ViewAnimationsKt.setProgressWithAnimation(this.progressBar, androidxDatabindingViewDataBindingSafeBoxIntValue);
        }
    }

    
}
