/*
 * Shows a fixed confirmation message with a confirm and a cancel button, all three texts taken
 * from string resources. Nothing is observed and no variable is stored, so the single dirty bit
 * set by invalidateAll is the only trigger. executeBindings writes the three texts whenever that
 * bit is present.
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

public class ExitDialogBinding extends ConfirmDialogBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = null;
    public final ConstraintLayout rootLayout;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 1, the only bit
     * executeBindings tests.
     */
    public long dirtyFlags = -1L;

    public ExitDialogBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns four views: slot 0 is the root layout, slot 1 the message text, and
        // slots 2 and 3 the buttons handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public ExitDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[2]
                , (MaterialButton) bindings[3]
                , (TextView) bindings[1]
        );
        // Clears the lookup tag each view carried while it was being mapped.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Runs only after every view field is assigned, because the rebind it requests writes to
        // those views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing; every bound value comes from resources.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the bits under the lock, so an invalidation that arrives mid-pass
            // is kept for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x1L) != 0L) {
            // Each text is looked up through the view's own Resources, so it follows that view's
            // current configuration.
            TextViewBindingAdapter.setText(cancelButton, cancelButton.getResources().getString(R.string.confirm_exit_app_no));
            TextViewBindingAdapter.setText(confirmButton, confirmButton.getResources().getString(R.string.confirm_exit_app_yes));
            TextViewBindingAdapter.setText(messageText, messageText.getResources().getString(R.string.confirm_exit_app));
        }
    }
}
