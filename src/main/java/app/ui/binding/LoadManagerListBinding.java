/*
 * Binds a transfer list screen: a RecyclerView plus two included layouts, named for landscape and
 * portrait, driven by a LoadManagerViewModel and an enabled flag. Setters and observable callbacks
 * only OR bits into mDirtyFlags under the instance lock and request a rebind. executeBindings
 * takes and clears those bits, then pushes only the values whose bits are set. The view model's
 * empty state and its orientation value sit in observable slots 0 and 1, and together decide the
 * flag each include receives. Both includes are invalidated, checked, given the lifecycle owner
 * and executed along with this binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.bind.RecyclerExtensionsKt;
import app.load.manager.LoadManagerViewModel;
import app.load.listener.TransferListAdapter;

import com.yukon.streamvision2.R;

public class LoadManagerListBinding extends RecyclerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Declares the two included layouts and the binding-array slots, 2 and 3, that they fill
        // inside the root at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[] {"layout_empty_load_manager_list_land", "layout_empty_load_manager_list"},
                new int[] {2, 3},
                new int[] {R.layout.layout_empty_load_manager_list_land, R.layout.layout_empty_load_manager_list});
        sViewsWithIds = null;
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final GuidelineImageTextBinding loadManagerLandInclude;
    @NonNull
    public final CheckableIconBinding loadManagerInclude;

    public LoadManagerListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public LoadManagerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: slot 0 holds the empty-state ObservableBoolean and
        // slot 1 the orientation ObservableInt.
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadManagerLandInclude = (GuidelineImageTextBinding) bindings[2];
        // Registering the include as contained ties its binding to this one.
        setContainedBinding(this.loadManagerLandInclude);
        this.loadManagerInclude = (CheckableIconBinding) bindings[3];
        setContainedBinding(this.loadManagerInclude);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit, and every mask tested in executeBindings includes
                // it, so the next pass pushes all values.
                mDirtyFlags = 0x20L;
        }
        loadManagerLandInclude.invalidateAll();
        loadManagerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for this binding.
        if (loadManagerLandInclude.hasPendingBindings()) {
            return true;
        }
        if (loadManagerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 19, 67 and 32 select adapter, viewModel and isEnabled; any other id returns false.
        if (19 == variableId) {
            setAdapter((RecyclerView.ItemDecoration) variable);
        }
        else if (67 == variableId) {
            setViewModel((LoadManagerViewModel) variable);
        }
        else if (32 == variableId) {
            setIsEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable RecyclerView.ItemDecoration Adapter) {
    }
    public void setViewModel(@Nullable LoadManagerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 marks a new view model; it is part of masks 0x2b and 0x28, so the include flags,
            // adapter and click handler are all recomputed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setIsEnabled(@Nullable Boolean EnabledFlag) {
        this.mEnabledFlag = EnabledFlag;
        synchronized(this) {
            // 0x10 marks the enabled flag; only the 0x30 mask reacts to it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so each include uses the same lifecycle owner as this binding.
        loadManagerLandInclude.setLifecycleOwner(lifecycleOwner);
        loadManagerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeLandListState((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeListState((ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLandListState(ObservableBoolean LandList, int fieldId) {
        // fieldId 0 means the whole observable changed; 0x1 marks the empty state stale, and
        // returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeListState(ObservableInt List, int fieldId) {
        // Same rule for the orientation value, marked by 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes arriving during the pass set fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoadManagerViewModel viewModel = mViewModel;
        Boolean enabledFlag = mEnabledFlag;
        ObservableBoolean viewModelEmptyState = null;
        int viewModelListStateGET = 0;
        TransferListAdapter viewModelListAdapter = null;
        ObservableInt viewModelListState = null;
        boolean viewModelEmptyStateBoolean = false;
        boolean viewModelListStateGETEmptyStateBooleanViewModelBindingListStateInt1 = false;
        boolean viewModelListStateGETEmptyStateBooleanViewModelBindingListStateInt2 = false;

        // 0x2b covers full rebind, view model, orientation and empty state; any of them requires
        // the empty state to be re-read.
        if ((dirtyFlags & 0x2bL) != 0) {
                if ((dirtyFlags & 0x28L) != 0) {
                    if (viewModel != null) {
                        viewModelListAdapter = viewModel.getListAdapter();
                    }
                }
                    if (viewModel != null) {
                        viewModelEmptyState = viewModel.getEmptyState();
                    }
                    // Re-registering slot 0 moves the listener to the current view model's
                    // observable, or drops it when that is null.
                    updateRegistration(0, viewModelEmptyState);


                    if (viewModelEmptyState != null) {
                        viewModelEmptyStateBoolean = viewModelEmptyState.get();
                    }
            if((dirtyFlags & 0x2bL) != 0) {
                // Derived bits kept only in the local copy: 0x80 and 0x200 record that the empty
                // state is on, 0x40 and 0x100 that it is off.
                if(viewModelEmptyStateBoolean) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // 0x80 and 0x200 are only set while the empty state is on
        if ((dirtyFlags & 0x280L) != 0) {
            // The orientation value is read and registered at slot 1 only in this branch, so while
            // the empty state is off it is neither read nor re-registered.
            if (viewModel != null) {
                viewModelListState = viewModel.getOrientationHelper();
            }
            updateRegistration(1, viewModelListState);


            if (viewModelListState != null) {
                viewModelListStateGET = viewModelListState.get();
            }
            // Example: empty state on and orientation value 2 gives Int2 true and Int1 false;
            // value 1 gives the reverse; any other value leaves both false.
            viewModelListStateGETEmptyStateBooleanViewModelBindingListStateInt2 = (dirtyFlags & 0x80L) != 0 && (viewModelListStateGET) == (2);
            viewModelListStateGETEmptyStateBooleanViewModelBindingListStateInt1 = (dirtyFlags & 0x200L) != 0 && (viewModelListStateGET) == (1);
        }

        // With the empty state off both results are forced false.
        if((dirtyFlags & 0x2bL) != 0) {
            if(!viewModelEmptyStateBoolean) {
                viewModelListStateGETEmptyStateBooleanViewModelBindingListStateInt1 = false;
            }
            viewModelListStateGETEmptyStateBooleanViewModelBindingListStateInt2 = viewModelEmptyStateBoolean ? viewModelListStateGETEmptyStateBooleanViewModelBindingListStateInt2 : false;
        }


        if ((dirtyFlags & 0x30L) != 0) {
            // Both includes receive the same nullable enabled flag.
            this.loadManagerLandInclude.setHistoryEnabled(enabledFlag);

            this.loadManagerInclude.setChecked(enabledFlag);
        }
        if ((dirtyFlags & 0x2bL) != 0) {
            // Int2 goes to the landscape include and Int1 to the portrait one.
            this.loadManagerLandInclude.setProgressVisible(viewModelListStateGETEmptyStateBooleanViewModelBindingListStateInt2);
            this.loadManagerInclude.setEnabledState(viewModelListStateGETEmptyStateBooleanViewModelBindingListStateInt1);
        }

        if ((dirtyFlags & 0x28L) != 0) {
            // The adapter and empty-space click handler are reattached only on a full rebind or a
            // new view model.
            this.recyclerView.setAdapter(viewModelListAdapter);
            RecyclerExtensionsKt.setOnEmptySpaceClickListener(this.recyclerView, viewModel);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on a full rebind, such as the one the constructor triggers.
            RecyclerExtensionsKt.disableChangeAnimations(this.recyclerView, false);
        }
        // Includes execute after this binding has set their new values, so they bind within the
        // same pass.
        ViewDataBinding.executeBindingsOn(loadManagerLandInclude);
        ViewDataBinding.executeBindingsOn(loadManagerInclude);
    }
}
