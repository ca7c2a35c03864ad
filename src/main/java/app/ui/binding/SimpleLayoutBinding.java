/*
 * Binds a layout with a single root LinearLayout and no variables: construction maps the root,
 * clears its tag and requests one rebind, whose pass only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class SimpleLayoutBinding extends BaseLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id map and one slot, mapBindings returns only the tagged root as objs[0].
     */
    public static final SparseIntArray viewIdsMap = null;

    public final LinearLayout rootLayout;
    /**
     * Only bit 1 is used. invalidateAll() sets it for the first pass and executeBindings() clears it.
     */
    public long dirtyFlags = -1;

    public SimpleLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIdsMap));
    }

    public SimpleLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) objs[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1 before invalidateAll
            // replaces it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Returns true for any id and stores nothing, as there are no variable fields.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, so hasPendingBindings turns false after the
            // first run.
            this.dirtyFlags = 0;
        }
    }
}
