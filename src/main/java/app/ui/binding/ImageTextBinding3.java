/*
 * Binds an onboarding item layout: a FrameLayout root with an image and a text view found by id,
 * and no variables or expressions. The only work is the dirty-flag cycle. Construction and
 * invalidateAll set bit 0x1 and request a rebind, hasPendingBindings reports a non-zero mask, and
 * executeBindings clears it. The image and text keep whatever the layout defines.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import com.yukon.streamvision2.R;

public class ImageTextBinding3 extends ItemOnboardingBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Image and text take slots 1 and 2 and the root takes slot 0, giving the count of 3
        // passed to mapBindings.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.text, 2);
    }
    // views
    public final android.widget.FrameLayout mboundView0;
    /**
     * -1 marks every bit dirty, so a pending rebind is reported from construction until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ImageTextBinding3(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ImageTextBinding3(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
