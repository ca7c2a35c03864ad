/*
 * Maps a layout whose root LinearLayout is slot 0 and whose NumberPicker, located by
 * R.id.languages, is slot 1, and passes both up to NumberPickerBinding. invalidateAll sets dirty
 * bit 1 and schedules a rebind. executeBindings only clears the mask, since setVariable accepts
 * every id without storing anything and onFieldChange never reports a change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shawnlin.numberpicker.NumberPicker;
import com.yukon.streamvision2.R;

/**
 * The root LinearLayout is exposed as container in slot 0, and the languages found by R.id.languages
 * fills slot 1; nothing is bound.
 */
public class NumberPickerBindingImpl extends NumberPickerBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        includes = null;
        (viewIds = new SparseIntArray()).put(R.id.languages, 1);
    }

    public NumberPickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the one entry in viewIds. A layout without R.id.languages leaves
        // slot 1 null, and the cast passes that null through to languages.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    public NumberPickerBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (LinearLayout)array[0], (NumberPicker)array[1]);
        // The -1 mask is replaced with 1 by the invalidateAll call at the end of this constructor.
        this.dirtyFlags = -1L;
        // Only the root's tag is cleared; the languages is matched through viewIds.
        this.container.setTag(null);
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
