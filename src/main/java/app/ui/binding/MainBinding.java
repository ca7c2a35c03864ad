/*
 * Binds the gallery screen. A toolbar's subtitle, background colour and menu set-up follow a
 * gallery view model, and an included pager layout receives the same model. setItem (variable id
 * 67) stores the model and sets bit 0x10. Changes in its uiState LiveData, pageSelector or
 * filterSelector set bits 0x1, 0x2 or 0x8 through onFieldChange, and changes from the included
 * binding set 0x4. executeBindings copies and clears the bits, re-reads and re-registers the three
 * observables, derives the toolbar values, then runs the included layout's bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the included binding as
 * well.
 */
package app.ui.binding;

import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.ui.bind.BindingsKt;
import app.gallery.page.BaseGalleryViewModel;
import app.gallery.page.GalleryPageViewModel;
import app.cloud.ui.GalleryState;

import by.pellarex.files.FileRepository;

import java.util.List;
import androidx.lifecycle.MutableLiveData;

public class MainBinding extends ToolbarLayoutBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        // There are 9 slots. The layout_gallery include sits at slot 4 under root 0 and becomes
        // pagerLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0
            , new String[] {"layout_gallery"}
            , new int[] {4}
            , new int[] {com.yukon.streamvision2.R.layout.layout_gallery});
        viewsWithIds = new android.util.SparseIntArray();
        // Id-only views take slots 5 to 8. Slots 0 to 3 are the root, toolbar, content layout and
        // subtitle, and slot 4 is the include.
        viewsWithIds.put(com.yukon.streamvision2.R.id.titleView, 5);
        viewsWithIds.put(com.yukon.streamvision2.R.id.arrow, 6);
        viewsWithIds.put(com.yukon.streamvision2.R.id.guestModePlaceholder, 7);
        viewsWithIds.put(com.yukon.streamvision2.R.id.filter_container, 8);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public MainBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, viewsWithIds));
    }
    public MainBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 4 observed local fields are: 0 uiState, 1 pageSelector, 2 the included pager
        // binding, and 3 filterSelector, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (PagerBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            );
        setContainedBinding(this.pagerLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        this.contentLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x20 lies in every mask executeBindings tests (0x3b, 0x31, 0x30, 0x20), so the
                // first pass does all the work. The pager is invalidated separately.
                mDirtyFlags = 0x20L;
        }
        pagerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included pager also counts, since executeBindings ends by running
        // it.
        if (pagerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (67 == variableId) {
            setItem((BaseGalleryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its LiveData observers follow the same
        // lifecycle as this one's.
        pagerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemsLiveData((MutableLiveData<GalleryState>) object, fieldId);
            case 1 :
                return onChangeFirstFilter((ObservableInt) object, fieldId);
            case 2 :
                return onChangeGalleryState((PagerBinding) object, fieldId);
            case 3 :
                return onChangeSecondFilter((ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeGalleryState(PagerBinding GalleryState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is in none of the masks below. Header changes are applied through
                    // executeBindingsOn(pagerLayout) at the end.
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeItemsLiveData(MutableLiveData<GalleryState> ItemsLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeSecondFilter(ObservableInt SecondFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeFirstFilter(ObservableInt FirstFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }


    /**
     * Bit 0x10 lies in masks 0x3b, 0x31 and 0x30. A new model therefore re-registers the
     * observables, recomputes the toolbar values and is passed on to the pager.
     */
    public void setItem(BaseGalleryViewModel Item) {
        this.model = Item;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseGalleryViewModel item = this.model;
        boolean selectionEnabled;
        int toolbarBackgroundColor;
        FileRepository.TYPE fileType;
        int pageSelectorValue;
        int subtitleResId;
        // Mask 0x3b covers every input bit except 0x4: the item, its three observables and the
        // initial 0x20.
        if ((dirtyFlags & 0x3bL) != 0) {
            LiveData<GalleryState> itemsLiveData;
            ObservableInt pageSelector;
            ObservableInt filterSelector;
            List<GalleryPageViewModel> galleryItems;
            if (item != null) {
                itemsLiveData = item.getUiState();
                pageSelector = item.getPageSelector();
                filterSelector = item.getFilterSelector();
                galleryItems = item.getGalleryItems();
            } else {
                itemsLiveData = null;
                pageSelector = null;
                filterSelector = null;
                galleryItems = null;
            }
            // Registering the current instances moves the listeners when the model or its
            // observables are replaced. A null source removes the registration for that slot.
            updateLiveDataRegistration(0, itemsLiveData);
            updateRegistration(1, pageSelector);
            updateRegistration(3, filterSelector);
            GalleryState state;
            if (itemsLiveData != null) {
                state = itemsLiveData.getValue();
            } else {
                state = null;
            }
            // A missing selector defaults to 0, both for the page index and for the filter index.
            pageSelectorValue = pageSelector != null ? pageSelector.get() : 0;
            int filterSelectorValue = filterSelector != null ? filterSelector.get() : 0;
            long stateDirtyFlags = dirtyFlags & 0x31L;
            // The subtitle is read only under 0x31 (uiState, item or initial) and is otherwise 0.
            // The subtitle view is likewise written only under 0x31, so a selector-only change
            // never clears it.
            subtitleResId = stateDirtyFlags != 0 && state != null ? state.getToolbarSubtitleResId() : 0;
            if (state != null) {
                selectionEnabled = state.isSelectionEnabled();
            } else {
                selectionEnabled = false;
            }
            if (stateDirtyFlags != 0) {
                dirtyFlags |= selectionEnabled ? 0x80L : 0x40L;
            }
            GalleryPageViewModel page;
            if (galleryItems != null) {
                // getFromList returns null for a list index out of range. A filterSelector past
                // the last page therefore yields a null page and a null file type.
                page = ViewDataBinding.getFromList(galleryItems, filterSelectorValue);
            } else {
                page = null;
            }
            // Example: a state with selection enabled gives bluePrimary; a null state or disabled
            // selection gives colorViewFinderBackground.
            toolbarBackgroundColor = (dirtyFlags & 0x31L) != 0
                    ? ViewDataBinding.getColorFromResource(this.toolbar,
                    selectionEnabled ? com.yukon.streamvision2.R.color.bluePrimary
                    : com.yukon.streamvision2.R.color.colorViewFinderBackground) : 0;
            FileRepository repository;
            if (page != null) {
                repository = page.getRepository();
            } else {
                repository = null;
            }
            // fileType is null when either the page or its repository is absent, and
            // setupGalleryToolbar receives that null.
            fileType = repository != null ? repository.getType() : null;
        }
        else {
            fileType = null;
            selectionEnabled = false;
            subtitleResId = 0;
            pageSelectorValue = 0;
            toolbarBackgroundColor = 0;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Only a new model (0x10) or the initial pass hands the model to the pager; changes in
            // uiState or the selectors do not.
            this.pagerLayout.setPagerModel(item);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // A resource id of 0 means no subtitle. The text is cleared instead, since setText
            // with id 0 cannot resolve a resource.
            if (subtitleResId != 0) {
                this.subtitleView.setText(subtitleResId);
            } else {
                this.subtitleView.setText(null);
            }
            ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(toolbarBackgroundColor));
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The title click listener, linking the content layout to the arrow view, is attached
            // only on the initial pass (0x20).
            BindingsKt.setOnToolbarTitleClickListener(this.contentLayout, this.arrow);
        }
        if ((dirtyFlags & 0x3bL) != 0) {
            // Toolbar set-up reruns on any change except the pager's 0x4, using selectionEnabled,
            // fileType and the page index.
            BindingsKt.setupGalleryToolbar(this.toolbar, selectionEnabled, fileType, pageSelectorValue);
        }
        // Runs on every pass, so the included layout's own pending changes are applied even when
        // no bit of this binding was set.
        executeBindingsOn(pagerLayout);
    }
    /* flag mapping
        flag 0 (0x1L): item.uiState
        flag 1 (0x2L): item.pageSelector
        flag 2 (0x4L): pagerLayout
        flag 3 (0x8L): item.filterSelector
        flag 4 (0x10L): item
        flag 5 (0x20L): null
        flag 6 (0x40L): selection disabled, colorViewFinderBackground
        flag 7 (0x80L): selection enabled, bluePrimary
    flag mapping end*/
}
