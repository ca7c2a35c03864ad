/*
 * Binds a country list screen to a CountriesViewModel. The view model supplies a paged LiveData of
 * countries, an item binding and a diff callback for the RecyclerView, plus two ObservableBooleans
 * that drive the progress ring and the title's visibility. Setting the view model, or any change
 * on an observed value, ORs a bit into dirtyFlags and requests a rebind. executeBindings later
 * snapshots and clears those bits, re-reads only the groups whose bits are set, re-registers
 * listeners on the fresh observables and pushes the results into the views. Local field ids 0, 1
 * and 2 tie each registered observable back to onFieldChange.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import by.pellarex.streamvision.widget.DualRingProgress;
import by.pellarex.user2.db.Country;

import com.google.android.material.appbar.MaterialToolbar;

import app.auth.viewmodel.CountriesViewModel;
import d.a.j.view.DualRingProgressExtensionsKt;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DiffUtil;
import me.tatarka.bindingcollectionadapter2.PagedBindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class CountrySelectionBinding extends DeviceListBindingBase {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the toolbar's resource id to slot 4 of the array filled by mapBindings; the other slots
     * are located through the layout's binding tags.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 countries LiveData, 0x2 Selection, 0x4 Flag, 0x8 view model, 0x10 full rebind. It
     * starts at -1 so every bit reads as pending until the constructor's invalidateAll narrows it
     * to 0x10.
     */
    public long dirtyFlags = -1;

    static {
        viewIds.put(com.yukon.streamvision2.R.id.toolbar, 4);
    }

    public CountrySelectionBinding(DataBindingComponent bindingController, View root) {
        // mapBindings walks the inflated tree into a 5-slot array, which the next constructor
        // casts slot by slot.
        this(bindingController, root, ViewDataBinding.mapBindings(bindingController, root, 5, includedLayouts, viewIds));
    }

    public CountrySelectionBinding(DataBindingComponent bindingController, View root, Object[] bindings) {
        // 3 is the number of observables this binding listens to, matching the local field ids
        // handled in onFieldChange.
        super(bindingController, root, 3
                , (RecyclerView) bindings[1]
                , (TextView) bindings[2]
                , (DualRingProgress) bindings[3]
                , (MaterialToolbar) bindings[4]
                );
        // The layout's binding tags are only needed by mapBindings, so they are cleared once the
        // views are found; setRootTag then links the root back to this binding.
        this.deviceList.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout =  (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. With no view model yet, that bind gives the list null
        // data, sets the title to 8 (GONE) and passes false to setLoading.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked because change callbacks may set bits from another thread while this is read.
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the bits rather than ORing them; 0x10 alone is enough because every mask in
            // executeBindings includes it.
            dirtyFlags = 0x10L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local field id given at registration: 0 is the countries LiveData, 1
        // is Selection and 2 is Flag. A true result tells the framework that a rebind is needed.
        switch (localFieldId) {
        case 0 :
            return onChangeCountries((LiveData<PagedList<Country>>) object, fieldId);
        case 1 :
            return onChangeSelection((ObservableBoolean) object, fieldId);
        case 2 :
            return onChangeFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCountries(LiveData<PagedList<Country>> Countries, int fieldId) {
        // LiveData emissions arrive with field id 0, the whole-object change id; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSelection(ObservableBoolean Selection, int fieldId) {
        // ObservableBoolean.set reports field id 0, so a change of Selection marks bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeSelection, marking bit 0x4 so that only the title visibility is
     * recomputed.
     */
    public final boolean onChangeFlag(ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 67 is recognised; any other id returns false.
        boolean variableSet = true;
        if (67 == variableId) {
            setViewModel((CountriesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(CountriesViewModel ViewModel) {
        // Bit 0x8 is in all three group masks, so a new view model re-reads every value and moves
        // all three listener registrations to its observables.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that variable 67 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives while the views update
            // sets bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<PagedList<Country>> liveCountries = null;
        CountriesViewModel viewModel = this.viewModel;
        OnItemBind<Country> javaLangObjectViewModelGetCountryDataSource = null;
        ObservableBoolean androidxDatabindingObservableFieldsObservableBooleanViewModelGetSelection = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelGetSelectionVISIBLEGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGetSelectionGet = false;
        ObservableBoolean androidxDatabindingObservableFieldsObservableBooleanViewModelGetFlag = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGetFlagForwardData = false;
        PagedList<Country> androidxDatabindingViewDataBindingSafeUnboxLiveDataGetValue  = null;
        DiffUtil.ItemCallback<Country> viewModelGetCountries  = null;

        // 0x1f covers every bit. For example, a lone Selection change leaves dirtyFlags at 0x2,
        // which matches 0x1a but not 0x19 or 0x1c, so only the progress ring is updated.
        if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x19L) != 0) {

                        // With no view model all three reads stay null, so the adapter gets null
                        // arguments.
                        if (viewModel != null) {
                            // read viewModel.getCountryDataSource()
                            javaLangObjectViewModelGetCountryDataSource = viewModel.getCountryDataSource();
                            // read viewModel.getCountries()
                            liveCountries = viewModel.getCountries();
                            // read viewModel.getDiffCallback()
                            viewModelGetCountries = viewModel.getDiffCallback();
                        }
                        // Called even when liveCountries is null, which drops the listener on the
                        // previous LiveData; otherwise local field 0 now follows the new one.
                        updateLiveDataRegistration(0, liveCountries);


                        // getValue is null until the LiveData has a value, so the adapter can
                        // receive a null list.
                        if (liveCountries != null) {
                            // read Countries.getValue()
                            androidxDatabindingViewDataBindingSafeUnboxLiveDataGetValue = liveCountries.getValue();
                        }
                }

                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getSelection()
                            androidxDatabindingObservableFieldsObservableBooleanViewModelGetSelection = viewModel.getSelection();
                        }
                        // Registers local field 1, so a later set() on Selection lands in
                        // onChangeSelection with bit 0x2; null drops the old registration.
                        updateRegistration(1, androidxDatabindingObservableFieldsObservableBooleanViewModelGetSelection);


                        if (androidxDatabindingObservableFieldsObservableBooleanViewModelGetSelection != null) {
                            // read viewModel.Selection.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelGetSelectionGet = androidxDatabindingObservableFieldsObservableBooleanViewModelGetSelection.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getFlag()
                            androidxDatabindingObservableFieldsObservableBooleanViewModelGetFlag = viewModel.getFlag();
                        }
                        // Registers Flag as local field 2 in the same way, routing its changes to
                        // onChangeFlag.
                        updateRegistration(2, androidxDatabindingObservableFieldsObservableBooleanViewModelGetFlag);


                        if (androidxDatabindingObservableFieldsObservableBooleanViewModelGetFlag != null) {
                            // read viewModel.Flag.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelGetFlagForwardData = androidxDatabindingObservableFieldsObservableBooleanViewModelGetFlag.get();
                        }
                    if ((dirtyFlags & 0x1cL) != 0) {
                        if (androidxDatabindingViewDataBindingSafeUnboxViewModelGetFlagForwardData) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                        // VISIBLE when the flag is set, GONE otherwise
                        androidxDatabindingViewDataBindingSafeUnboxViewModelGetSelectionVISIBLEGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelGetFlagForwardData) ? (0) : (8));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

                // Passes the item binding built from getCountryDataSource, the current paged list
                // and a differ config built from getDiffCallback.
                PagedBindingRecyclerViewAdapters.setAdapter(this.deviceList, BindingCollectionAdapters.toItemBinding(javaLangObjectViewModelGetCountryDataSource), androidxDatabindingViewDataBindingSafeUnboxLiveDataGetValue, null, null, null, BindingRecyclerViewAdapters.toAsyncDifferConfig(viewModelGetCountries));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // With no view model, or with Flag false, this receives 8 (GONE).
            this.titleView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelGetSelectionVISIBLEGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Driven by Selection, not Flag; false when there is no view model or no Selection.
            DualRingProgressExtensionsKt.setLoading(this.progressView, androidxDatabindingViewDataBindingSafeUnboxViewModelGetSelectionGet);
        }
    }

    
}
