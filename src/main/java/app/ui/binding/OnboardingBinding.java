/*
 * Concrete binding for the onboarding layout, with a ConstraintLayout root and no binding
 * expressions. The skip text, pager, indicator and next button are found by view ID into slots 1
 * to 4 and passed to the base in its parameter order, indicator first. After construction,
 * invalidateAll schedules one rebind. executeBindings then only clears mDirtyFlags, so
 * hasPendingBindings reports false until invalidateAll runs again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.rd.PageIndicatorView2;

public class OnboardingBinding extends OnboardingBaseBinding {

    public static final  ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final  SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new  SparseIntArray();
        sViewsWithIds.put(com.yukon.streamvision2.R.id.skip, 1);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.viewPager, 2);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.indicator, 3);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.nextButton, 4);
    }
    public long mDirtyFlags = -1L;
    // views
    public final  ConstraintLayout root;

    public  OnboardingBinding(
             androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count 5 covers the root at index 0 plus the four ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public  OnboardingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (PageIndicatorView2) bindings[3]
            , (MaterialButton) bindings[4]
            , (TextView) bindings[1]
            , (ViewPager2) bindings[2]
            );
        this.root = (ConstraintLayout) bindings[0];
        // Only the root is located by its binding tag here. The other views are found by ID, so
        // there is no other tag to clear.
        this.root.setTag(null);
        setRootTag(root);
        // rebind dirty notifier
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
