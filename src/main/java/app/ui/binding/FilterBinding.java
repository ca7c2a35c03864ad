/*
 * Binds a filter overlay. A Boolean selected flag shows or hides the content column. A gallery
 * view model drives a CheckedTextView through its observable itemState, and an overlay view model
 * supplies the callbacks for radio-group choices and background clicks. Setters for ids 26, 28 and
 * 67 store their value, set bits 0x2, 0x4 or 0x8 and request a rebind; a change in the registered
 * itemState sets 0x1 through onFieldChange. executeBindings copies and clears the bits, recomputes
 * only the values whose masks intersect them, registers itemState when a filter is present, and
 * updates the affected views.
 */
package app.ui.binding;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.ui.bind.BindingsKt;
import app.gallery.page.BaseGalleryViewModel;
import app.ui.bindings.gallery.factory.FilterOverlayViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class FilterBinding extends RadioGroupBinding2  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 4 to 12. Slots 0 to 3 are the root, radio group, content column and checked
     * view, giving 13 slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.yukon.streamvision2.R.id.background_view, 4);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.scrollView, 5);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.foreground_view, 6);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.allTypeFilter, 7);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.videoFilter, 8);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.photoFilter, 9);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.description, 10);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.devicesFilterGroup, 11);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.devicesDescription, 12);
    }
    // views
    public final android.widget.FrameLayout mboundView0;
    public final android.widget.LinearLayout mboundView1;
    public long mDirtyFlags = -1L;

    public FilterBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FilterBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the number of observed local fields: slot 0 holds the filter's itemState,
        // matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.CheckedTextView) bindings[3]
            , (android.widget.RadioButton) bindings[7]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.RadioButton) bindings[8]
            );
        this.checkedView.setTag(null);
        this.radioGroup.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The content column is slot 2 and is the view whose visibility follows selected.
        this.mboundView1 = (android.widget.LinearLayout) bindings[2];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 lies in every mask executeBindings tests (0x12, 0x15, 0x1c, 0x18), so the
                // first pass recomputes and writes all bound views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (28 == variableId) {
            setFilter((BaseGalleryViewModel) variable);
        }
        else if (67 == variableId) {
            setActionHandler((FilterOverlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(java.lang.Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setFilter(BaseGalleryViewModel Filter) {
        this.filter = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the itemState registered in executeBindings; any other id is
                // ignored.
                return onChangeItemState((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItemState(ObservableBoolean ItemState, int fieldId) {
        // fieldId 0 means the whole observable changed, as happens on each set of an
        // ObservableBoolean. Returning true after setting 0x1 makes the next pass re-read the
        // value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }


    /**
     * Id 67 stores the overlay model in the option field. Bit 0x8 makes the next pass re-read both
     * callbacks from it.
     */
    public void setActionHandler(FilterOverlayViewModel ActionHandler) {
        this.option = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
        java.lang.Boolean selected = this.selected;
        BaseGalleryViewModel filter = this.filter;
        FilterOverlayViewModel actionHandler = this.option;
        boolean checked = false;
        int contentVisibility;
        // Visibility is recomputed under bit 0x2 (selected) or 0x10 (initial). A null selected
        // unboxes to false, so the column stays GONE until selected is true.
        if ((dirtyFlags & 0x12L) != 0) {
            boolean selectedValue = ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= selectedValue ? 0x100L : 0x80L;
            }
            if (!selectedValue) {
                contentVisibility = android.view.View.GONE;
            } else {
                contentVisibility = android.view.View.VISIBLE;
            }
        } else {
            // The placeholder 0 is never applied, because the visibility write at the end uses the
            // same 0x12 mask.
            contentVisibility = 0;
        }
        boolean hasFilter;
        // The 0x1d test always holds when the 0x15 test does, so hasFilter is computed on bit 0x1,
        // 0x4 or 0x10. A null filter records 0x20, a non-null one 0x40.
        if ((dirtyFlags & 0x1dL) != 0 && (dirtyFlags & 0x15L) != 0) {
            hasFilter = filter != null;
            if ((dirtyFlags & 0x15L) != 0) {
                dirtyFlags |= hasFilter ? 0x40L : 0x20L;
            }
        } else {
            hasFilter = false;
        }
        long actionDirtyFlags = dirtyFlags & 0x1cL;
        Function2 onFilterSelect;
        Function1 onBackgroundClick;
        if (actionDirtyFlags != 0) {
            // The background callback is read only under 0x8 or 0x10, so a filter change alone
            // leaves it null. That is harmless because the background view is written only under
            // the same 0x18 mask.
            onBackgroundClick = (dirtyFlags & 0x18L) != 0 && actionHandler != null ? actionHandler.getOnBackgroundClick() : null;
            onFilterSelect = actionHandler != null ? actionHandler.getOnFilterSelect() : null;
        } else {
            onFilterSelect = null;
            onBackgroundClick = null;
        }
        boolean itemStateValue;
        // Bit 0x40 is set above only when a filter exists in this pass, so itemState is registered
        // and read only then; otherwise itemStateValue is false.
        if ((dirtyFlags & 0x40L) != 0) {
            ObservableBoolean itemState = filter != null ? filter.getItemState() : null;
            updateRegistration(0, itemState);
            if (itemState != null) {
                itemStateValue = itemState.get();
            } else {
                itemStateValue = false;
            }
        } else {
            itemStateValue = false;
        }
        long checkedDirtyFlags = dirtyFlags & 0x15L;
        // Example: a filter whose itemState holds true, after bit 0x1 fires, gives hasFilter true
        // and checked true. With a null filter, checked stays false.
        if (checkedDirtyFlags != 0 && hasFilter) {
            checked = itemStateValue;
        }
        if (checkedDirtyFlags != 0) {
            this.checkedView.setChecked(checked);
        }
        if (actionDirtyFlags != 0) {
            // The radio group gets the select callback together with the current filter. It is
            // therefore rebound when the filter (0x4), the handler (0x8) or the initial bit
            // changes.
            BindingsKt.bindFilterSelectAction(this.radioGroup, onFilterSelect, filter);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            BindingsKt.bindBackgroundClickAction(this.mboundView0, onBackgroundClick);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView1.setVisibility(contentVisibility);
        }
    }
    /* flag mapping
        flag 0 (0x1L): filter.itemState
        flag 1 (0x2L): selected
        flag 2 (0x4L): filter
        flag 3 (0x8L): actionHandler
        flag 4 (0x10L): null
        flag 5 (0x20L): filter == null
        flag 6 (0x40L): filter != null
        flag 7 (0x80L): !selected
        flag 8 (0x100L): selected
    flag mapping end*/
}
