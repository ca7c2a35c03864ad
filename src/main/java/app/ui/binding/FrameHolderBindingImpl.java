/*
 * Binds a layout consisting of one FrameLayout, held as frameRoot from slot 0, with no variables
 * or child views. The constructor clears the root's tag, attaches the binding and calls
 * invalidateAll, which sets dirty bit 1 and requests a rebind. executeBindings only resets the
 * mask to zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameHolderBindingImpl extends FrameHolderBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    public final FrameLayout frameRoot;
    public long dirtyFlags;

    static {
        includes = null;
        viewIds = null;
    }

    public FrameHolderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A single slot for the root; there are no includes and no id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIds));
    }

    public FrameHolderBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0);
        // The -1 mask is replaced with 1 by the invalidateAll call at the end of this constructor.
        this.dirtyFlags = -1L;
        (this.frameRoot = (FrameLayout)array[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
