/*
 * Binds a tab layout and a pager whose swiping can be switched off to a BaseGalleryViewModel. The
 * model's page list, item binding and title provider feed the pager adapter. The observed UI
 * state's selection flag turns swiping off, and together with the page count it decides whether
 * the tabs show. setPagerModel and changes to the UI state LiveData set dirty bits and request a
 * rebind; executeBindings copies and clears the bits under the lock and updates only what they
 * cover.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import by.pellarex.streamvision.widget.DisablingViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import d.a.j.view.ViewPagerExtensionsKt;
import app.gallery.page.BaseGalleryViewModel;
import app.gallery.page.GalleryPageViewModel;
import app.cloud.ui.GalleryState;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;

public class MainTabsBinding3 extends PagerBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        // The two tab items are found by id into slots 3 and 4; the root, the tab layout and the
        // pager fill slots 0 to 2 from their binding tags.
        viewIdsMap.put(com.yukon.streamvision2.R.id.commonTab, 3);
        viewIdsMap.put(com.yukon.streamvision2.R.id.onlyCloudTab, 4);
    }

    public final ConstraintLayout rootLayout;
    /**
     * Dirty bits: 1 = the observed UI state changed, 2 = a new pager model, 4 = full rebind. The
     * constructor replaces -1 with 4 through invalidateAll().
     */
    public long dirtyFlags = -1;

    public MainTabsBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdsMap));
    }

    public MainTabsBinding3(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // A local field count of 1 reserves observed slot 0 for the UI state LiveData.
        super(bindingComponent, root, 1, (TabItem) objs[3], (TabItem) objs[4], (TabLayout) objs[1], (DisablingViewPager) objs[2]);
        this.rootLayout = (ConstraintLayout) objs[0];
        this.rootLayout.setTag(null);
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the UI state LiveData registered during executeBindings; other slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onTabStateChanged((MutableLiveData<GalleryState>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // Variable id 67 is the only one accepted; other ids leave the model unchanged and return
        // false.
        if (67 == variableId) {
            setPagerModel((BaseGalleryViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 2 so the next executeBindings() rereads the state, items, item binding and label provider.
     */
    @Override
    public void setPagerModel(BaseGalleryViewModel PagerModel) {
        this.pagerModel = PagerModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    /**
     * Sets bit 1 and returns true only for fieldId 0. The rebind then rereads the selection flag
     * and page count, but because 1 & 6 is zero it keeps the current adapter.
     */
    public final boolean onTabStateChanged(MutableLiveData<GalleryState> TabState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass uses one reference even if
        // setPagerModel runs meanwhile.
        BaseGalleryViewModel pagerModel = this.pagerModel;

        int pagerModelCurrentItemCount = 0;
        int pagerModelCurrentItemIsEmptyViewGONE = 0;
        int viewPagerVisibilityGONE = 0;
        LiveData<GalleryState> pagerModelUiState = null;
        boolean viewPagerIsSwipeEnabled = false;
        boolean pagerModelUiStateDataIsSelectionEnabled = false;
        List<GalleryPageViewModel> pagerModelGalleryItems = null;
        OnItemBind<GalleryPageViewModel> pagerModelItemBinding = null;
        BindingViewPagerAdapter.PageTitles pagerModelItemLabelProvider = null;

        if ((dirtyFlags & 7) != 0) {

            if ((dirtyFlags & 7) != 0) {
                if (pagerModel != null) {
                    // read pagerModel.uiState
                    pagerModelUiState = pagerModel.getUiState();
                }
            }

            // Pages are read on every dirty bit, not just bits 2 and 4, because their count also
            // decides tab visibility after a UI state change.
            if (pagerModel != null) {
                // read pagerModel.galleryItems
                pagerModelGalleryItems = pagerModel.getGalleryItems();
            }
            // Observes the current UI state as slot 0; a null model passes null, which drops the
            // observer of a previous model's LiveData.
            updateLiveDataRegistration(0, pagerModelUiState);

            // A null state or a null value leaves selection off, so swiping stays enabled.
            if (pagerModelUiState != null) {
                // read pagerModel.uiState.data
                GalleryState pagerModelUiStateData = pagerModelUiState.getValue();


                if (pagerModelUiStateData != null) {
                    // read pagerModel.uiState.data.isSelectionEnabled
                    pagerModelUiStateDataIsSelectionEnabled = pagerModelUiStateData.isSelectionEnabled();
                }
            }
            if (pagerModelGalleryItems != null) {
                // read pagerModel.galleryItems.size
                pagerModelCurrentItemCount = pagerModelGalleryItems.size();
            }

            if ((dirtyFlags & 7) != 0) {
                if (pagerModelUiStateDataIsSelectionEnabled) {
                        dirtyFlags |= 16;
                }
                else {
                        dirtyFlags |= 8;
                }
            }
            if ((dirtyFlags & 0x100) != 0) {
                if (pagerModelUiStateDataIsSelectionEnabled) {
                        dirtyFlags |= 64;
                }
                else {
                        dirtyFlags |= 32;
                }
            }

            // A page count above 1 gives 0 (View.VISIBLE), otherwise 8 (View.GONE): 3 pages give
            // 0, while 0 or 1 page, including a null list, give 8.
            pagerModelCurrentItemIsEmptyViewGONE = ((pagerModelCurrentItemCount > 1)) ? 0 : 8;
            if ((dirtyFlags & 7) != 0) {
                if (pagerModelCurrentItemIsEmptyViewGONE == 0) {
                        dirtyFlags |= 0x100;
                }
                else {
                        dirtyFlags |= 0x80;
                }
            }
            viewPagerIsSwipeEnabled = !pagerModelUiStateDataIsSelectionEnabled;

            // The item binding and title provider are read only for bits 2 and 4, so a UI state
            // change alone does not rebuild the adapter.
            if ((dirtyFlags & 6) != 0) {
                if (pagerModel != null) {
                    // read pagerModel.itemBinding
                    pagerModelItemBinding = pagerModel.getItemBinding();
                    // read pagerModel.itemLabelProvider
                    pagerModelItemLabelProvider = pagerModel.getItemLabelProvider();
                }
            }
        }

        // the tabs are shown only for more than one page while selection is off
        if ((dirtyFlags & 0x100L) != 0) {
                viewPagerVisibilityGONE = ((pagerModelUiStateDataIsSelectionEnabled)) ? 8 : 0;
        }

        // Example: 3 pages with selection off set bit 0x100 and give visibility 0, so the tabs
        // show. 3 pages with selection on give 8. A single page forces 8 here whatever the
        // selection.
        if ((dirtyFlags & 7) != 0) {
            if (pagerModelCurrentItemIsEmptyViewGONE != 0) {
                viewPagerVisibilityGONE = 8;
            }
        } else {
            viewPagerVisibilityGONE = 0;
        }
        if ((dirtyFlags & 7) != 0) {
            this.tabLayout.setVisibility(viewPagerVisibilityGONE);
            ViewPagerExtensionsKt.setIsSwipeEnabled(this.viewPager, viewPagerIsSwipeEnabled);
        }
        if ((dirtyFlags & 6) != 0) {
            // toItemBinding wraps the model's OnItemBind; with a null model, every argument except
            // the pager and the fixed null is null.
            BindingCollectionAdapters.setAdapter(this.viewPager, BindingCollectionAdapters.toItemBinding(pagerModelItemBinding), pagerModelGalleryItems, null, pagerModelItemLabelProvider);
        }
    }
}
