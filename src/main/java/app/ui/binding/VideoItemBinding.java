/*
 * Binding for a video list item. It locates ten views under a root ConstraintLayout (thumbnail,
 * two borders, description, duration, play and selection icons, queue and image labels, and a
 * progress bar) and hands them to the superclass. No variables or observables exist, so the rebind
 * cycle only clears dirtyFlags and item content is not written here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class VideoItemBinding extends SupportBindingBase {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The ids map to slots 1 to 10; slot 0 is the root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1;

    static {
        viewIds.put(com.yukon.streamvision2.R.id.thumbnail, 1);
        viewIds.put(com.yukon.streamvision2.R.id.newBorder, 2);
        viewIds.put(com.yukon.streamvision2.R.id.selectionBorder, 3);
        viewIds.put(com.yukon.streamvision2.R.id.description, 4);
        viewIds.put(com.yukon.streamvision2.R.id.selection, 5);
        viewIds.put(com.yukon.streamvision2.R.id.duration, 6);
        viewIds.put(com.yukon.streamvision2.R.id.playButton, 7);
        viewIds.put(com.yukon.streamvision2.R.id.inQueueLabel, 8);
        viewIds.put(com.yukon.streamvision2.R.id.progress, 9);
        viewIds.put(com.yukon.streamvision2.R.id.imageLabel, 10);
    }

    public VideoItemBinding(DataBindingComponent bindingController, View root) {
        this(bindingController, root, ViewDataBinding.mapBindings(bindingController, root, 11, includedLayouts, viewIds));
    }

    public VideoItemBinding(DataBindingComponent bindingController, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order, not slot order, and the two
        // border slots are cast to plain View.
        super(bindingController, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (AppCompatImageView) bindings[10]
                , (AppCompatImageView) bindings[8]
                , (View) bindings[2]
                , (AppCompatImageView) bindings[7]
                , (ContentLoadingProgressBar) bindings[9]
                , (AppCompatImageView) bindings[5]
                , (View) bindings[3]
                , (AppCompatImageView) bindings[1]
                );
        this.rootLayout =  (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 marks one pending pass; there are no per-variable bits.
            dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Returns true for any id, storing nothing.
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the pending state resets.
            this.dirtyFlags = 0;
        }
    }

    
}
