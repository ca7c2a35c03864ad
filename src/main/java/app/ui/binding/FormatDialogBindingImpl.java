/*
 * Maps a dialog layout into a ConstraintLayout root and four views found by id through viewIds:
 * title and message TextViews, and cancel and format MaterialButtons. No variable is bound.
 * invalidateAll sets dirty bit 1 and schedules executeBindings, which only clears the mask, so
 * hasPendingBindings is true only between construction or invalidation and the next pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.yukon.streamvision2.R;

public class FormatDialogBindingImpl extends DualButtonBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    public final ConstraintLayout root;
    public long dirtyFlags;

    static {
        includes = null;
        (viewIds = new SparseIntArray()).put(R.id.title, 1);
        FormatDialogBindingImpl.viewIds.put(R.id.message, 2);
        // cancel and format ids come from the app's R, while title and message above use
        // com.yukon.streamvision2.R.
        FormatDialogBindingImpl.viewIds.put(com.yukon.streamvision2.R.id.cancel, 3);
        FormatDialogBindingImpl.viewIds.put(com.yukon.streamvision2.R.id.format, 4);
    }

    public FormatDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 for the root and 1 through 4 for the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    public FormatDialogBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // DualButtonBinding takes cancel, format, message, title in that order, which is why the
        // slots are passed as 3, 4, 2, 1.
        super(bindingComponent, view, 0, (MaterialButton)array[3], (MaterialButton)array[4], (TextView)array[2], (TextView)array[1]);
        this.dirtyFlags = -1L;
        (this.root = (ConstraintLayout)array[0]).setTag(null);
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
