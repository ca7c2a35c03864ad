/*
 * Binds a city list screen to a cities view model: a paged RecyclerView fed from a LiveData of
 * cities, a progress indicator driven by a loading flag, and a title shown only when the list is
 * empty. setViewModel stores the model and marks it dirty. executeBindings then reads the model,
 * registers observers on its three observables at local slots 0 to 2 and pushes values to the
 * views. Later changes to those observables come back through onFieldChange, set one dirty bit
 * each and request another pass, which updates only the views that depend on that bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import by.pellarex.streamvision.widget.DualRingProgress;
import by.pellarex.user2.db.City;

import com.google.android.material.appbar.MaterialToolbar;
import com.yukon.streamvision2.R;

import app.auth.viewmodel.CitiesViewModel;
import d.a.j.view.DualRingProgressExtensionsKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DiffUtil;
import me.tatarka.bindingcollectionadapter2.PagedBindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class CityListBinding extends ToolbarListBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray viewIds;
    public final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 cities, 0x2 loading, 0x4 empty, 0x8 view model, 0x10 full rebind; the value is -1
     * until the constructor's invalidateAll runs.
     */
    public long dirtyFlags = -1;

    public CityListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, viewIds));
    }

    public CityListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable slots are reserved, one per observable read in executeBindings;
        // the toolbar gets its index 4 from viewIds.
        super(bindingComponent, root, 3, (RecyclerView) bindings[1], (TextView) bindings[2], (DualRingProgress) bindings[3], (MaterialToolbar) bindings[4]);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressView.setTag(null);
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
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of the registration calls in executeBindings: 0
        // cities, 1 loading, 2 empty; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeCities((LiveData<PagedList<City>>) object, fieldId);
            case 1 :
                return onChangeIsLoading((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeIsEmpty((ObservableBoolean) object, fieldId);
        }
        return false;
    }


    /**
     * Only field id 0 marks the list dirty and returns true so a rebind is scheduled; other ids
     * leave the flags unchanged.
     */
    public final boolean onChangeCities(LiveData<PagedList<City>> sourceLiveData, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeIsLoading(ObservableBoolean sourceObservable, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeIsEmpty(ObservableBoolean sourceObservable, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 67 is the only variable this layout accepts; any other id returns false.
        if (67 == variableId) {
                setViewModel((CitiesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    /**
     * Replacing the model sets bit 0x8, which every mask in executeBindings includes, so all three
     * observables are re-read and re-registered against the new model.
     */
    public void setViewModel(CitiesViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving while views are
            // updated sets fresh bits and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DiffUtil.ItemCallback<City> diffCallback = null;
        CitiesViewModel viewModel = this.viewModel;
        OnItemBind<City> itemBinding = null;
        PagedList<City> citiesData = null;
        boolean isLoading = false;
        boolean isEmptyGet = false;
        int titleViewVisibility = 0;
        ObservableBoolean viewModelLoading = null;
        ObservableBoolean viewModelEmpty = null;
        LiveData<PagedList<City>> citiesData1 = null;
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is cities, model or full rebind. A null model leaves the LiveData null;
            // registering null at slot 0 drops any earlier observer, and the adapter gets a null
            // list.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                        itemBinding = viewModel.getItemBinding();
                        citiesData1 = viewModel.getCities();
                        diffCallback = viewModel.getDiffCallback();
                }
                updateLiveDataRegistration(0, citiesData1);
                citiesData = citiesData1 != null ? citiesData1.getValue() : null;
            }
            // 0x1a is loading, model or full rebind; a missing model or flag counts as not
            // loading.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                        viewModelLoading = viewModel.getLoading();
                }
                updateRegistration(1, viewModelLoading);
                isLoading = viewModelLoading != null ? viewModelLoading.get() : false;
            }
            // 0x1c is empty, model or full rebind; the title is VISIBLE when the list is empty and
            // GONE otherwise, and a missing flag counts as not empty.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                        viewModelEmpty = viewModel.getEmpty();
                }
                updateRegistration(2, viewModelEmpty);
                isEmptyGet = viewModelEmpty != null ? viewModelEmpty.get() : false;

                if ((dirtyFlags & 0x1cL) != 0) {
                        if (isEmptyGet) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                }
                titleViewVisibility = isEmptyGet ? View.VISIBLE : View.GONE;
            }
        }

        // Example: a loading change alone gives flags 0x2, which matches only 0x1a, so the adapter
        // and title are left untouched and only the progress view is updated.
        if ((0x19L & dirtyFlags) != 0) {
                // The item binding and diff callback are read from the model in the same step as
                // the list, so an adapter swap pairs them with the current data.
                PagedBindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(itemBinding), citiesData, null, null, null, BindingRecyclerViewAdapters.toAsyncDifferConfig(diffCallback));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                this.titleView.setVisibility(titleViewVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                DualRingProgressExtensionsKt.setProgressStatus(this.progressView, isLoading);
        }
    }


    static {
        INCLUDES = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 4);
    }
}
