/*
 * Binds a layout whose root LinearLayout fills slot 0 and whose SwitchCompat, found through
 * R.id.imageBoost, fills slot 1, then hands the switch to the SwitchBinding3 constructor. No
 * variable is bound: setVariable accepts any id without storing it, onFieldChange never reports a
 * change, and executeBindings only clears the dirty mask, so the rebind started by invalidateAll
 * ends without touching a view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yukon.streamvision2.R;

public class BoostSwitchBindingImpl extends SwitchBinding3 {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    public final LinearLayout layout;
    public long dirtyFlags;

    static {
        includes = null;
        (viewIds = new SparseIntArray()).put(R.id.imageBoost, 1);
    }

    public BoostSwitchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: slot 0 for the root and slot 1 for the single id mapped in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    public BoostSwitchBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (SwitchCompat)array[1]);
        // The -1 mask is replaced with 1 by invalidateAll at the end of this constructor, so a new
        // binding reports pending work until its first executeBindings.
        this.dirtyFlags = -1L;
        (this.layout = (LinearLayout)array[0]).setTag(null);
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
