/*
 * Binds a category row to an ObservableInt holding a category index. setViewModel registers the
 * observable in slot 0, so both a new observable and a set() on the current one mark bit 0x1 and
 * request a rebind. executeBindings reads the int and passes it to two helpers. One of them
 * receives the arrow view; the other receives the divider view plus the arrow.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.bind.BindingsKt;

import com.yukon.streamvision2.R;

public class IconTitleItemBinding extends ViewModelItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // header, icon and title are found by id at slots 3 to 5 and passed to the parent
        // unchanged. Only the arrow and the view at slot 2 are bound here.
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.icon, 4);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.title, 5);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.view.View mboundView3;

    public IconTitleItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the two tagged views at 1 and 2, and the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public IconTitleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.arrow.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 2 holds the plain View that setCategoryDividerVisible receives.
        this.mboundView3 = (android.view.View) bindings[2];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone reruns the whole pass, since both masks are 0x3.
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
        if (8 == variableId) {
            setViewModel((androidx.databinding.ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable androidx.databinding.ObservableInt ViewModel) {
        // Moves slot 0's listener from the old observable to the new one. A null argument only
        // unregisters.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means that the whole observable changed
    public final boolean onChangeViewModel(androidx.databinding.ObservableInt ObservableViewModel, int fieldId) {
        // ObservableInt reports set() with fieldId 0. Any other id schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModel = mViewModel;
        int intCategoryIndex = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the index at 0, so both helpers still run with 0
                // instead of being skipped.
                if (viewModel != null) {
                    // read viewModel.get()
                    intCategoryIndex = viewModel.get();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both helpers run on every dirty pass, with the arrow call first.
            BindingsKt.setCategoryType(this.arrow, intCategoryIndex);
            BindingsKt.setCategoryDividerVisible(this.mboundView3, intCategoryIndex, this.arrow);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
