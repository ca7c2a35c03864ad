package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import c.l.e_2;

/**
 * A binding for a layout whose only captured view is the root LinearLayout.
 */
public class LinearBinding extends LayoutBinding {

    // views
    public final LinearLayout root;

    // values
    public long mDirtyFlags = -1L;

    public static final ViewDataBinding.i_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // A null map means no views are looked up by id.
        sViewsWithIds = null;
    }

    public LinearBinding(e_2 bindingComponent, View root) {
        // 1 slot: the root alone at slot 0.
        this(bindingComponent, root, M(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public LinearBinding(e_2 bindingComponent, View root,
                         Object[] bindings) {
        super(bindingComponent, root, 0
        );

        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);

        a0(root);
        H();
    }

    @Override
    public boolean G() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void H() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        T();
    }

    /**
     * There are no observed fields, so a change never reports a rebind.
     */
    @Override
    public boolean O(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean c0(int variableId, Object variable) {
        return true;
    }

    /**
     * There is nothing to bind, so this only clears the flags so that G() returns false.
     */
    @Override
    public void r() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
