/*
 * Binds a device-catalog list screen: a toolbar, a RecyclerView fed from a ListViewModel, and two
 * included layouts, named for portrait and landscape, shown in place of the list. Four observables
 * from the view model, devicesLand, the item list, a state value and a loading flag, sit in slots
 * 0 to 3, and each change ORs one bit into mDirtyFlags. executeBindings takes the bits and
 * recomputes only what depends on them: list visibility, adapter, which include is shown and the
 * loading value handed to both includes. The includes share this binding's invalidation, pending
 * checks, lifecycle owner and execution.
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

import app.ui.provider.ListViewModel;

import by.pellarex.devices.db.DeviceCatalogModel;

import com.google.android.material.appbar.MaterialToolbar;
import com.yukon.streamvision2.R;
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public class SupportDevicesBinding extends ToolbarListBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The includes fill slots 2 and 3; the list is at 1 and the toolbar at 4.
        sIncludes.setIncludes(0,
                new String[]{"layout_empty_support_devices", "layout_empty_support_devices_land"},
                new int[]{2, 3},
                new int[]{R.layout.layout_empty_support_devices, R.layout.layout_empty_support_devices_land});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CheckableBinding devicesInclude;
    @NonNull
    public final ToggleBinding devicesLandInclude;

    public SupportDevicesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public SupportDevicesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots, matching localFieldId 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
                , (RecyclerView) bindings[1]
                , (MaterialToolbar) bindings[4]
        );
        this.recyclerView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.devicesInclude = (CheckableBinding) bindings[2];
        setContainedBinding(this.devicesInclude);
        this.devicesLandInclude = (ToggleBinding) bindings[3];
        setContainedBinding(this.devicesLandInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-rebind bit; 0x10 marks a new view model and 0x1 to 0x8 the four
            // observables.
            mDirtyFlags = 0x20L;
        }
        devicesInclude.invalidateAll();
        devicesLandInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (devicesInclude.hasPendingBindings()) {
            return true;
        }
        // Either include still pending means this binding is pending too.
        return devicesLandInclude.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 67 is accepted; other ids return false.
        if (67 == variableId) {
            setViewModel((ListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings, so a new view model refreshes all
            // outputs.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        devicesInclude.setLifecycleOwner(lifecycleOwner);
        devicesLandInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 devicesLand, 1 item list, 2 state, 3
        // loading.
        switch (localFieldId) {
            case 0:
                return onChangeDevicesLand((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeDevices((DiffObservableList<DeviceCatalogModel>) object, fieldId);
            case 2:
                return onChangeState((ObservableInt) object, fieldId);
            case 3:
                return onChangeLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeDevicesLand(ObservableBoolean DevicesLand, int fieldId) {
        // fieldId 0 is a change of the whole value; other ids leave the flags alone and return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeDevices(DiffObservableList<DeviceCatalogModel> Devices, int fieldId) {
        // The item list bit 0x2 feeds only the 0x32 mask.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeState(ObservableInt State, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLoading(ObservableBoolean Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means changes during the pass set bits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListViewModel viewModel = mViewModel;
        ObservableBoolean viewModelDevicesLand = null;
        int recyclerVisibility = 0;
        int devicesVisibility = 0;
        int devicesLandVisibility = 0;
        ObservableInt viewModelState = null;
        int viewModelStateGET = 0;
        boolean stateIsList = false;
        boolean stateIsLand = false;
        ObservableBoolean viewModelLoading = null;
        OnItemBind<DeviceCatalogModel> viewModelItemBind = null;
        boolean viewModelDevicesLandGET = false;
        DiffObservableList viewModelDevices = null;
        boolean viewModelLoadingGET = false;

        // 0x3f is any of the six primary bits.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x35 includes the state bit 0x4 because include visibility depends on both
            // devicesLand and state, so a state change re-reads devicesLand too.
            if ((dirtyFlags & 0x35L) != 0) {
                if (viewModel != null) {
                    viewModelDevicesLand = viewModel.getDevicesLand();
                }
                updateRegistration(0, viewModelDevicesLand);


                if (viewModelDevicesLand != null) {
                    viewModelDevicesLandGET = viewModelDevicesLand.get();
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    // Derived bits live only in the local copy: 0x80, 0x200 and 0x2000 mean
                    // devicesLand is on; 0x40, 0x100 and 0x1000 mean it is off.
                    if (viewModelDevicesLandGET) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x35L) != 0) {
                    if (viewModelDevicesLandGET) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                    }
                }
                // The list hides while devicesLand is on: true gives GONE, false gives VISIBLE.
                recyclerVisibility = ((dirtyFlags & 0x31L) != 0 && viewModelDevicesLandGET) ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // Item binding and list come from the view model together; only the list is
                    // registered, at slot 1.
                    viewModelItemBind = viewModel.getItemBind();
                    viewModelDevices = viewModel.getItems();
                }
                updateRegistration(1, viewModelDevices);
            }

            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                }
                // Registering a null observable clears slot 3.
                updateRegistration(3, viewModelLoading);


                if (viewModelLoading != null) {
                    viewModelLoadingGET = viewModelLoading.get();
                }
            }
        }
        // 0x200 and 0x2000 are only set while devicesLand is on
        if ((dirtyFlags & 0x2200L) != 0) {


            // State is read and registered at slot 2 only while devicesLand is on.
            if (viewModel != null) {
                viewModelState = viewModel.getState();
            }
            updateRegistration(2, viewModelState);


            if (viewModelState != null) {
                viewModelStateGET = viewModelState.get();
            }
            // State 2 selects the landscape include and 1 the portrait include; any other value
            // shows neither.
            stateIsLand = (dirtyFlags & 0x2000L) != 0 && viewModelStateGET == 2;
            stateIsList = (dirtyFlags & 0x200L) != 0 && viewModelStateGET == 1;
        }
        if ((dirtyFlags & 0x35L) != 0) {
            // With devicesLand off both includes stay hidden whatever the state.
            if (!viewModelDevicesLandGET) {
                stateIsList = false;
                stateIsLand = false;
            }
            dirtyFlags |= stateIsList ? 0x800L : 0x400L;
            dirtyFlags |= stateIsLand ? 0x8000L : 0x4000L;
            // Example: devicesLand on and state 1 give list GONE, devicesInclude VISIBLE and
            // devicesLandInclude GONE.
            devicesLandVisibility = stateIsLand ? View.VISIBLE : View.GONE;
            devicesVisibility = stateIsList ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x31L) != 0) {
            // Applied only under 0x31, so a change of state alone leaves the list's visibility as
            // it was.
            this.recyclerView.setVisibility(recyclerVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Rebuilt on full rebind, new view model or list change; the trailing options are
            // passed as null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(viewModelItemBind), viewModelDevices, null, null, null, null);
        }
        if ((dirtyFlags & 0x35L) != 0) {
            this.devicesInclude.getRoot().setVisibility(devicesVisibility);
            this.devicesLandInclude.getRoot().setVisibility(devicesLandVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Both includes receive the same loading value.
            this.devicesInclude.setSupported(viewModelLoadingGET);
            this.devicesLandInclude.setVisible(viewModelLoadingGET);
        }
        // Run after this binding has set values on the includes, so they apply in the same pass.
        ViewDataBinding.executeBindingsOn(devicesInclude);
        ViewDataBinding.executeBindingsOn(devicesLandInclude);
    }
}
