package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binds a layout whose only bound view is the root LinearLayout. It has no variables and no
 * observed fields.
 */
public class SimpleLayoutBinding extends BaseLayoutBinding {

    public static final ViewDataBinding.i_2 includes = null;
    public static final SparseIntArray viewIdsMap = null;

    public final LinearLayout rootLayout;
    /**
     * Only bit 1 is used. H() sets it for the first pass and r() clears it.
     */
    public long dirtyFlags = -1;

    public SimpleLayoutBinding(c.l.e_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.M(bindingComponent, root, 1, includes, viewIdsMap));
    }

    public SimpleLayoutBinding(c.l.e_2 bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) objs[0];
        this.rootLayout.setTag(null);
        a0(root);
        H();
    }

    @Override
    public boolean G() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void H() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        T();
    }

    @Override
    public boolean O(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is stored, and every id returns true.
     */
    @Override
    public boolean c0(int variableId, Object object) {
        return true;
    }

    @Override
    public void r() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
