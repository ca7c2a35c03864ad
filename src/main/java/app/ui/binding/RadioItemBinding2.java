/*
 * Binds one selectable row to an AppLanguage, an ObservableInt holding the currently chosen id,
 * and a click handler. The row shows the language's English name and display name, plus an enabled
 * or disabled radio icon depending on whether the ObservableInt's value equals the language id.
 * The ObservableInt is observed in slot 0, so a set() on it re-runs that comparison in the next
 * executeBindings pass. Taps on the root reach onItemClick, which runs whatever handler is stored
 * at that moment.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui.listeners.IndexedClickListener;
import app.files.sync.AppLanguage;

public class RadioItemBinding2  extends RadioItemBindingBase implements IndexedClickListener.ItemClickHandler {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in this row carries a binding expression, and mapBindings fills all
     * four slots without an id map.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    // listeners
    public final android.view.View.OnClickListener mCallback;

    public RadioItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public RadioItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved; setItem puts the ObservableInt into it.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.titleText.setTag(null);
        this.icon.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    /**
     * 0x8 is part of every mask in executeBindings, so a full pass rewrites both texts and the
     * icon and reattaches the root listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * Accepts ids 35, 8 and 10, and returns false for any other id. The handler cast does not
     * check the Unit type argument at runtime; only the Function0 type is checked.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (35 == variableId) {
            setRadioModel((AppLanguage) variable);
        } else if (8 == variableId) {
            setItem((androidx.databinding.ObservableInt) variable);
        } else if (10 == variableId) {
            setOnClickHandler((Function0<Unit>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRadioModel(AppLanguage RadioModel) {
        this.mRadioModel = RadioModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    /**
     * Unlike the other setters, this registers the ObservableInt in slot 0 right away, so later
     * set() calls on it mark bit 0x1. An ObservableInt that is replaced here stops being observed.
     */
    public void setItem(androidx.databinding.ObservableInt Item) {
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in no executeBindings mask, so no view is rewritten. onItemClick reads this field
     * when the row is tapped.
     */
    public void setOnClickHandler(Function0<Unit> OnClickHandler) {
        this.onClickHandler = OnClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * An ObservableInt reports a value change with field id 0. That sets bit 0x1 and the icon is
     * recomputed; names are not re-read, because their mask 0xa excludes 0x1.
     */
    public final boolean onChangeItem(androidx.databinding.ObservableInt Item, int fieldId) {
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
        java.lang.String radioModelEnglishName = null;
        java.lang.String radioModelDisplayName = null;
        int radioModelId = 0;
        boolean selected = false;
        AppLanguage radioModel = this.mRadioModel;
        androidx.databinding.ObservableInt item = this.mItem;
        int itemGet = 0;
        int selectedIcon = 0;
        Drawable iconDrawable = null;

        // 0xb means the item, the model or a full invalidation, which are exactly the inputs of
        // the selected comparison.
        if ((dirtyFlags & 0xbL) != 0) {

            // The names depend only on the model (0xa is the model plus full invalidation), so a
            // change of the chosen id skips them.
            if ((dirtyFlags & 0xaL) != 0) {

                    if (radioModel != null) {
                        // read radioModel.englishName
                        radioModelEnglishName = radioModel.getEnglishName();
                        // read radioModel.displayName
                        radioModelDisplayName = radioModel.getDisplayName();
                    }
            }

                    // A null model or a null item leaves 0 on its side of the comparison. Example:
                    // item 5 and model id 5 select the row; item 5 and id 4 show the disabled
                    // icon; a null item and a model with id 0 compare 0 == 0 and show the enabled
                    // icon.
                    if (radioModel != null) {
                        // read radioModel.id
                        radioModelId = radioModel.getId();
                    }
                    if (item != null) {
                        // read item.get()
                        itemGet = item.get();
                    }


                        // read item.get() == radioModel.id
                        selected = (itemGet) == (radioModelId);
                if((dirtyFlags & 0xbL) != 0) {
                    if(selected) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // The drawable is loaded through the icon view's own context on each pass that
                    // reaches this point.
                    if (selected) {
                        selectedIcon = com.yukon.streamvision2.R.drawable.ic_radio_enabled;
                    }
                    else {
                        selectedIcon = com.yukon.streamvision2.R.drawable.ic_radio_disabled;
                    }

                    // read item.get() == radioModel.id ? R.drawable.ic_radio_enabled : R.drawable.ic_radio_disabled
                    iconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icon.getContext(), selectedIcon);
        }

        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, radioModelEnglishName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, radioModelDisplayName);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, iconDrawable);
        }
        // The root listener never changes, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mRoot.setOnClickListener(mCallback);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int viewId, android.view.View callbackArg_0) {


        // onClickHandler != null
        boolean onClickHandlerJavaLangObjectNull = false;
        // onClickHandler
        Function0<Unit> onClickHandler = this.onClickHandler;


        // viewId is not used because the row has only one listener. A null handler makes the tap
        // do nothing.
        onClickHandlerJavaLangObjectNull = (onClickHandler) != (null);
        if (onClickHandlerJavaLangObjectNull) {


            onClickHandler.invoke();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): radioModel
        flag 2 (0x4L): onClickHandler
        flag 3 (0x8L): null
        flag 4 (0x10L): item.get() == radioModel.id ? R.drawable.ic_radio_enabled : R.drawable.ic_radio_disabled
        flag 5 (0x20L): item.get() == radioModel.id ? R.drawable.ic_radio_enabled : R.drawable.ic_radio_disabled
    flag mapping end*/
}
