/*
 * Binds one nullable Boolean to a title text, showing one string resource when it unboxes to true
 * and another otherwise. setVisible stores the value, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings takes and clears the bits under the lock and rewrites
 * the title when either bit is set. No observable is registered, so only these two paths trigger
 * work.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.yukon.streamvision2.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class PlaceholderBinding extends ToggleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Gives the image and the guideline slots 2 and 3 of the bindings array. The second
        // constructor casts those slots, so the indexes must match its casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loadsPlaceholderImage, 2);
        sViewsWithIds.put(R.id.guideline, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    /**
     * 0x1 means a new visible value and 0x2 a full refresh. The value stays -1 only until the
     * constructor's invalidateAll() sets 0x2.
     */
    public long mDirtyFlags = -1L;

    public PlaceholderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public PlaceholderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots. The guideline, image and title are handed to the superclass,
        // which holds the titleText field used below.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.titleText.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass fills the title even if setVisible() is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 33 is accepted. A non-Boolean value fails the cast, and any other id returns
        // false.
        if (33 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisible(@Nullable java.lang.Boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visible = this.visible;
        java.lang.String title = null;
        // 0x3 covers both bits, so a full refresh and a new value take the same path.
        long visibleDirty = dirtyFlags & 0x3L;

        if (visibleDirty != 0) {
            boolean isVisible = ViewDataBinding.safeUnbox(visible);
            if (visibleDirty != 0) {
                dirtyFlags |= isVisible ? 0x8L : 0x4L;
            }
            Resources titleTextResources;
            int titleRes;
            // A true result from safeUnbox(visible) picks not_support_devices_title; anything else,
            // including null, picks empty_support_devices_title.
            if (isVisible) {
                titleTextResources = titleText.getResources();
                titleRes = R.string.not_support_devices_title;
            } else {
                titleTextResources = titleText.getResources();
                titleRes = R.string.empty_support_devices_title;
            }
            // The string is resolved through the title view's own resources on each pass that
            // reaches here.
            title = titleTextResources.getString(titleRes);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
}
