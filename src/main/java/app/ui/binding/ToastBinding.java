/*
 * Binds a toast layout: a FrameLayout root holding one title TextView, with nothing observable and
 * no variables. The binding cycle only sets and clears one full-rebind flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.yukon.streamvision2.R;
import androidx.databinding.DataBindingComponent;

public class ToastBinding extends LabelBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The title is slot 1 and the root is slot 0, hence two slots in mapBindings.
        sViewsWithIds.put(R.id.toastTitle, 1);
    }

    public final FrameLayout mRootLayout;
    public long mDirtyFlags;

    public ToastBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ToastBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // 0 local fields: no observable is ever registered.
        super(bindingComponent, root, 0, (TextView) array[1]);
        // -1 marks everything pending until invalidateAll narrows the flags to bit 1.
        mDirtyFlags = -1;
        mRootLayout = (FrameLayout) array[0];
        mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Every variable id is accepted and nothing is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        // Nothing is written to views; the pass only clears the flag so hasPendingBindings becomes
        // false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
