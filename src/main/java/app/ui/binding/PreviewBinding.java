/*
 * Binds a preview layout made of a root ConstraintLayout plus the DualRingProgress and
 * BigImageView that ProgressImageBinding holds. The constructor maps three view slots, stores the
 * root and calls invalidateAll, which sets bit 0x2 and requests a rebind. executeBindings then
 * takes and clears the flags under the lock and, when 0x2 is present, sets the progress status to
 * false. setVariable accepts only id 35.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import d.a.j.view.DualRingProgressExtensionsKt;

import by.pellarex.files.db.FileModel;
import by.pellarex.streamvision.widget.DualRingProgress;

import com.github.piasy.biv.view.BigImageView;
import com.yukon.streamvision2.R;

public class PreviewBinding extends ProgressImageBinding {

    public static final IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is found by this id, while slots 0 and 1 come from binding tags, which is why
        // only those two tags are cleared below.
        sViewsWithIds.put(R.id.preview, 2);
    }

    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public PreviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public PreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DualRingProgress) bindings[1]
            , (BigImageView) bindings[2]);

        this.progress.setTag(null);
        this.rootLayout = ((ConstraintLayout) bindings[0]);

        this.rootLayout.setTag(null);

        setRootTag(root);
        this.invalidateAll();
    }

    public void setFileModel(FileModel FileModel) {
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (35 == variableId) {
            setFileModel((FileModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        // Example: right after construction the flags are 0x2, so the first pass calls
        // setProgressStatus once and leaves 0. Only a later invalidateAll sets 0x2 again.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                DualRingProgressExtensionsKt.setProgressStatus(this.progress, false);
        }
    }
}
