/*
 * Binds a FrameLayout that holds a playback-speed text view found by id. The layout has no
 * variables, so binding only cycles the mDirtyFlags bit: invalidateAll sets 0x1 and asks for a
 * rebind, and executeBindings clears it without touching the text.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import com.yukon.streamvision2.R;

public class PlaybackSpeedBinding extends TextOnlyBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The speed label is slot 1 and the root is slot 0, hence 2 slots passed to mapBindings.
        sViewsWithIds.put(R.id.playbackSpeed, 1);
    }
    // views
    public final android.widget.FrameLayout mboundView0;
    /**
     * Starts at -1 (every bit set), so a rebind is reported pending until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public PlaybackSpeedBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public PlaybackSpeedBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's binding tag once it is captured in mboundView0; setRootTag then tags
        // the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
