/*
 * Fills a title text view and an OK button with two fixed string resources. There are no variables
 * or observed fields, so text is set only in a pass after invalidateAll, which the constructor
 * calls. Each string is looked up through the Resources of the view that shows it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.yukon.streamvision2.R;

public class MissingGappsBinding extends TextButtonBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // With no id map, the three slots are the root at 0, the title text at 1 and the button at
        // 2, as the constructor casts them.
        VIEW_IDS = null;
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public MissingGappsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }
    public MissingGappsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (MaterialButton) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root and both bound views have their tags reset to null before setRootTag links this
        // binding to the root view.
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.okButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // unused
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x1 is the only bit, so both strings are reloaded from resources on every pass that
        // follows invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {

            TextViewBindingAdapter.setText(this.title, title.getResources().getString(R.string.settings_missing_gapps_error));
            TextViewBindingAdapter.setText(this.okButton, okButton.getResources().getString(R.string.button_ok));
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
