/*
 * Binds a dialog layout of a ConstraintLayout root, a title TextView and a MaterialButton, all
 * found by binding tags because viewIds is null, and fills both views with fixed string resources.
 * The constructor passes slots 1 and 2 to TextButtonBinding2, clears their tags and calls
 * invalidateAll, which sets dirty bit 1 and schedules executeBindings. That pass writes the
 * closing notice and the OK label; a later pass with a zero mask changes nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.yukon.streamvision2.R;

public class ClosingDialogBindingImpl extends TextButtonBinding2 {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    public final ConstraintLayout root;
    public long dirtyFlags;

    static {
        includes = null;
        viewIds = null;
    }

    public ClosingDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: root at 0, title at 1, action button at 2. With no viewIds, each view must
        // carry its binding tag to be found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    public ClosingDialogBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (TextView)array[1], (MaterialButton)array[2]);
        this.dirtyFlags = -1L;
        (this.root = (ConstraintLayout)array[0]).setTag(null);
        // The marker tags have been read by mapBindings, so they are cleared on every mapped view.
        this.title.setTag(null);
        this.actionButton.setTag(null);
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
        long dirtyFlags;
        synchronized (this) {
            // The mask is copied and zeroed inside the lock, so a concurrent invalidateAll either
            // lands before the copy or leaves bit 1 set for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Static texts are only set on the initial bind
        if ((dirtyFlags & 0x1L) != 0x0L) {
            TextViewBindingAdapter.setText(this.title, this.title.getResources().getString(R.string.notification_app_will_be_closed));
            TextViewBindingAdapter.setText(this.actionButton, this.actionButton.getResources().getString(R.string.button_ok));
        }
    }
}
