/*
 * Binds a LoadState to a framed state icon: the frame is shown only for the CREATED state, and the
 * icon is set through an image binding helper for any state. setState stores the value and marks
 * bit 0x1; executeBindings applies both at once when either that bit or the full-rebind bit 0x2 is
 * set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import by.pellarex.files.db.LoadState;

import app.ui.bind.ImageBindingsKt;
import androidx.databinding.DataBindingComponent;

public class LoadStateBinding2 extends LoadStateBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray viewIds;
    public final FrameLayout rootLayout;
    public final AppCompatImageView stateIcon;
    public long dirtyFlags = -1;

    public LoadStateBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, viewIds));
    }

    public LoadStateBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so no local slots; the frame and icon are taken from indices 0 and 1
        // of the mapped views.
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stateIcon = (AppCompatImageView) bindings[1];
        this.stateIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 36 is the only accepted variable.
        if (36 == variableId) {
                setState((LoadState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    public void setState(LoadState State) {
        this.loadState = State;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoadState loadState = this.loadState;
        boolean loadStateIsCreated = false;
        int loadStateIsCreatedVISIBLEGONE = 0;
        if ((dirtyFlags & 0x3L) != 0) {
                // Reference comparison against the enum constant; a null state is not CREATED, so
                // the frame becomes GONE. The 0x4/0x8 bits record the branch taken.
                loadStateIsCreated = loadState == LoadState.CREATED;

                if ((dirtyFlags & 0x3L) != 0) {
                        if (loadStateIsCreated) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                }
                loadStateIsCreatedVISIBLEGONE = (loadStateIsCreated) ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // Example: setState(CREATED) gives flags 0x1, the frame becomes VISIBLE and the
                // helper receives CREATED; setState(null) hides the frame and passes null to the
                // helper.
                rootLayout.setVisibility(loadStateIsCreatedVISIBLEGONE);
                ImageBindingsKt.setInQueueLoadStatus(stateIcon, loadState);
        }
    }


    static {
        INCLUDES = null;
        viewIds = null;
    }
}
