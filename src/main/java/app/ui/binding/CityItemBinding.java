/*
 * Binds one City to a list row: the city's name and region go into two text views, and the icon
 * shows an enabled or disabled radio drawable depending on whether this city's id equals the id of
 * the city held in an ObservableField. Each setter stores its value, ORs a dirty bit and requests
 * a rebind. A change inside the registered ObservableField reaches onFieldChange and sets the same
 * bit as its setter. executeBindings takes the bits under the lock, derives the values and writes
 * only the views whose mask is dirty. A click on the row runs the stored Function0 through
 * onItemClick.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.IndexedClickListener;

import by.pellarex.user2.db.City;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.appcompat.content.res.AppCompatResources;

public class CityItemBinding extends CityBinding implements IndexedClickListener.ItemClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @Nullable
    public final android.view.View.OnClickListener mCallback;
    /**
     * Pending work as bits: 0x1 selection holder, 0x2 city, 0x4 click handler, 0x8 full refresh.
     * It stays at -1 only until the constructor's invalidateAll() sets it to 0x8.
     */
    public long mDirtyFlags = -1L;

    public CityItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views. The next constructor reads slot 0 as the root, slots 1
        // and 2 as the two text views and slot 3 as the icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public CityItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots. Slot 0 is the holder registered in
        // setCityState().
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.flagIcon.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.nameText.setTag(null);
        this.codeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new IndexedClickListener(this, 1);
        // Must come after mCallback is built, because the first pass (bit 0x8) attaches mCallback
        // to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x8 alone hits the 0xb, 0xa and 0x8 masks in
                // executeBindings(), so every view is rewritten.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 35, 8 and 10 pick city, selection holder and click handler. Any other id returns
        // false and changes nothing, while a value of the wrong type fails its cast.
        if (35 == variableId) {
            setCity((City) variable);
        }
        else if (8 == variableId) {
            setCityState((ObservableField<City>) variable);
        }
        else if (10 == variableId) {
            setClickHandler((Function0<Unit>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCityState(@Nullable ObservableField<City> CityState) {
        // Registers the holder in observable slot 0 so its value changes reach onFieldChange().
        // The holder is kept in the cities field.
        updateRegistration(0, CityState);
        this.cities = CityState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls in no mask executeBindings() checks; a new handler takes effect only through onItemClick.
     */
    public void setClickHandler(@Nullable Function0<Unit> ClickHandler) {
        // Kept in onRetry, which onItemClick() reads only when a click happens.
        this.onRetry = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setCity(@Nullable City City) {
        // Bit 0x2 makes the next pass rewrite both texts and recheck the icon.
        this.city = City;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered. Any other slot returns false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onCityStateChanged((ObservableField<City>) object, fieldId);
        }
        return false;
    }
    public final boolean onCityStateChanged(ObservableField<City> CityState, int fieldId) {
        // Only fieldId 0 is handled, which is what an ObservableField reports when its value is
        // set. Returning true lets the base class schedule a rebind.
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
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter running during this pass
            // queues its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        City city = this.city;
        boolean isSelected = false;
        ObservableField<City> cityState = this.cities;
        // 0xb is 0x1 | 0x2 | 0x8, because the icon depends on both the row city and the selected
        // city.
        long selectionDirty = dirtyFlags & 0xbL;
        String selectedId = null;
        Drawable radioDrawable = null;
        String regionName;
        String name;

        if (selectionDirty != 0) {
            // The texts are read only when the city changed or on a full refresh. On a
            // selection-only pass (0x1) they stay null, but the 0xa write below is then skipped.
            if ((dirtyFlags & 0xaL) != 0 && city != null) {
                regionName = city.getRegionName();
                name = city.getName();
            } else {
                regionName = null;
                name = null;
            }
            String cityId = city != null ? city.getId() : null;
            City selectedCity;
            if (cityState != null) {
                selectedCity = cityState.get();
            } else {
                selectedCity = null;
            }
            if (selectedCity != null) {
                selectedId = selectedCity.getId();
            }
            if (selectedId != null) {
                // Example: a selected id "7" and a row id "7" give true. A null holder, a null
                // selected city or a null selected id keeps false, and a null row city also gives
                // false, because "7".equals(null) is false.
                isSelected = selectedId.equals(cityId);
            }
            if (selectionDirty != 0) {
                dirtyFlags |= isSelected ? 0x20L : 0x10L;
            }
            // The drawable is looked up again on every 0xb pass, using the icon's own context.
            radioDrawable = AppCompatResources.getDrawable(flagIcon.getContext(),
                    isSelected ? com.yukon.streamvision2.R.drawable.ic_radio_enabled
                    : com.yukon.streamvision2.R.drawable.ic_radio_disabled);
        } else {
            regionName = null;
            name = null;
        }
        if ((dirtyFlags & 0xbL) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.flagIcon, radioDrawable);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full refresh. The listener reads the handler at click time, so
            // replacing the handler needs no new attachment.
            this.root.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.codeText, regionName);
        }
    }

    @Override
    public final void onItemClick(int callbackId, android.view.View view) {
        // Reads the handler once so the null check and the call use the same value. With no
        // handler a click does nothing, and callbackId is not used.
        Function0<Unit> clickHandler = onRetry;
        boolean hasClickHandler = clickHandler != null;
        if (hasClickHandler) {
            clickHandler.invoke();
        }
    }
}
