/*
 * Keeps a country row in sync with two inputs: the row's own Country and an ObservableField
 * holding the Country currently chosen. Setters and the observable callback only set bits in
 * mDirtyFlags and request a rebind. executeBindings later copies and clears those bits under the
 * object lock, recomputes the name and the radio icon from whichever inputs are dirty, and writes
 * them to the views. A click on the root goes through mCallback1 to onItemClick, which runs the
 * stored onSelect action.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.listeners.IndexedClickListener;

import com.yukon.streamvision2.R;

public class CountryItemBinding2 extends CountryItemBinding implements IndexedClickListener.ItemClickHandler  {

    /**
     * Both lookup tables are null: the row has no included layouts and no views found by id alone,
     * so every slot comes from a tagged view.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public CountryItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Gathers the root and the two tagged views into a three-slot array, then hands it to the
        // array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CountryItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots. Slot 0 is the one setCountryField registers the
        // country field in.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        // The binding tags served only to locate the views in mapBindings, so they are cleared
        // once the references are held.
        this.mboundView2.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new IndexedClickListener(this, 1);
        // mCallback1 is assigned just before this, so the first pass can attach it. This call also
        // replaces the all-ones initial value with the single invalidateAll bit and schedules that
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing. Bit 0x8 alone is enough, because each mask in
                // executeBindings (0xb, 0xa and 0x8) includes it, so every view is rewritten.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings clears the word. That includes a
            // lone 0x4 left by setOnClickAction, which updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes by variable id. An unknown id returns false and changes nothing, and a value of
        // the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (35 == variableId) {
            setCountry((by.pellarex.user2.db.Country) variable);
        }
        else if (8 == variableId) {
            setCountryField((androidx.databinding.ObservableField<by.pellarex.user2.db.Country>) variable);
        }
        else if (10 == variableId) {
            setOnClickAction((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCountry(@Nullable by.pellarex.user2.db.Country Country) {
        this.mCountry = Country;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread both the name and the selection test.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setCountryField(@Nullable androidx.databinding.ObservableField<by.pellarex.user2.db.Country> countryField) {
        // Moves observable slot 0 to the new field and drops the listener on any earlier one. A
        // null argument only unregisters.
        updateRegistration(0, countryField);
        this.countries = countryField;
        synchronized(this) {
            // Bit 0x1 alone recomputes only the radio icon; the name text is left as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setOnClickAction(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> OnClickAction) {
        // The action is read at click time by onItemClick, so bit 0x4 below triggers no view
        // update in executeBindings.
        this.onSelect = OnClickAction;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCountryField((androidx.databinding.ObservableField<by.pellarex.user2.db.Country>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means that the whole observable changed
    public final boolean onChangeCountryField(androidx.databinding.ObservableField<by.pellarex.user2.db.Country> ObservableCountryField, int fieldId) {
        // Any other fieldId returns false and schedules nothing. For 0, bit 0x1 reruns the
        // selection test and true asks for a rebind.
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
            // Because the flags are copied and cleared under the lock, a setter racing with this
            // pass sets bits in the fresh word and causes another pass, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        by.pellarex.user2.db.Country country = mCountry;
        java.lang.String selectedCountryId = null;
        java.lang.String countryId = null;
        by.pellarex.user2.db.Country countryFieldGet = null;
        java.lang.String countryName = null;
        android.graphics.drawable.Drawable radioDrawable = null;

        boolean isSelected = false;
        androidx.databinding.ObservableField<by.pellarex.user2.db.Country> countryField = countries;

        // 0xb covers countryField, country and invalidateAll. A pass started only by onClickAction
        // (0x4) skips all of these reads.
        if ((dirtyFlags & 0xbL) != 0) {


                // The name is fetched only when country or invalidateAll is dirty. A change to the
                // field alone leaves countryName null, but the setText below is skipped in that
                // case.
                if ((dirtyFlags & 0xaL) != 0) {
                    if (country != null) {
                        // read country.name
                        countryName = country.getName();
                    }
                }
                if (country != null) {
                    // read country.id
                    countryId = country.getId();
                }
                // Builds the selection test. For example, if the field holds a Country with id "a"
                // and this row's country also has id "a", isSelected is true and ic_radio_enabled
                // is drawn. If the field, its value or that id is null, or this row's id is null,
                // the result is false and ic_radio_disabled is drawn.
                if (countryField != null) {
                    // read countryField.get()
                    countryFieldGet = countryField.get();
                }


                // read countryField.get().id
                selectedCountryId = ((countryFieldGet) != null) ? (countryFieldGet.getId()) : (null);
                // read countryField.get().id.equals(country.id)
                isSelected = ((selectedCountryId) != null) ? (selectedCountryId.equals(countryId)) : (false);
            if((dirtyFlags & 0xbL) != 0) {
                if(isSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read countryField.get().id.equals(country.id) ? @drawable/ic_radio_enabled : @drawable/ic_radio_disabled
                radioDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView2.getContext(), ((isSelected) ? (R.drawable.ic_radio_enabled) : (R.drawable.ic_radio_disabled)));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is set on the first pass and after each invalidateAll, since only bit
            // 0x8 attaches it.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, radioDrawable);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, countryName);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int pos, android.view.View callbackView) {
        // localize variables for thread safety
        // onSelect != null
        boolean onSelectJavaLangObjectNull = false;
        // onSelect
        kotlin.jvm.functions.Function0<kotlin.Unit> onSelect = this.onSelect;



        // pos and callbackView are ignored. onSelect is copied to a local once so the check and
        // the call see the same value, and with no action set the click does nothing.
        onSelectJavaLangObjectNull = (onSelect) != (null);
        if (onSelectJavaLangObjectNull) {


            onSelect.invoke();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): countryField
        flag 1 (0x2L): country
        flag 2 (0x4L): onClickAction
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): countryField.get().id.equals(country.id) ? ... : @drawable/ic_radio_disabled
        flag 5 (0x20L): countryField.get().id.equals(country.id) ? @drawable/ic_radio_enabled : ...
    flag mapping end*/
}
