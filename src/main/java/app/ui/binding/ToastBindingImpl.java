/*
 * Maps a FrameLayout root into toastFrame and the TextView with R.id.toastTitle into slot 1, which
 * TextBinding receives. No variable is bound and no text is set here. invalidateAll sets dirty bit
 * 1 and requests a rebind, and executeBindings just clears the mask.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yukon.streamvision2.R;

public class ToastBindingImpl extends TextBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    public final FrameLayout toastFrame;
    public long dirtyFlags;

    static {
        includes = null;
        (viewIds = new SparseIntArray()).put(R.id.toastTitle, 1);
    }

    public ToastBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the title found by id at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    public ToastBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (TextView)array[1]);
        this.dirtyFlags = -1L;
        (this.toastFrame = (FrameLayout)array[0]).setTag(null);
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
