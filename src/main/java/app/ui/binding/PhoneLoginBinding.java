/*
 * Drives the phone and code login screen from three MutableLiveData<Boolean> values of a
 * BaseAuthViewModel: getBusyFlag, getEnabledFlag and getVisibleFlag, observed in slots 0, 1 and 2.
 * setViewModel only stores the model and marks its bit. The LiveData objects are fetched and
 * registered inside executeBindings, so observing a new model starts with the pass after it is
 * set. A later value change reaches onFieldChange, sets that slot's bit and triggers a pass that
 * recomputes only the texts and colors of its group.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.auth.viewmodel.BaseAuthViewModel;
import app.ui.bind.BindingsKt;
import d.a.j.view.DualRingProgressExtensionsKt;

import com.yukon.streamvision2.R;

/**
 * Binds a BaseAuthViewModel's three LiveData flags to the phone and code login layout.
 * Bits 0x1, 0x2 and 0x4 track those states, 0x8 the view model and 0x10 a full invalidation. Each
 * view group rebinds only when its own state, the view model or a full invalidation is dirty.
 */
public class PhoneLoginBinding extends PinEntryBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These five views are located by id at slots 7 to 11. The toolbar, phone input, both
        // buttons and the unlink block are passed to the parent but never set here.
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.phoneInput, 8);
        sViewsWithIds.put(R.id.getCodeButton, 9);
        sViewsWithIds.put(R.id.submitCodeButton, 10);
        sViewsWithIds.put(R.id.unlinkBlock, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public PhoneLoginBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0, six tagged views at 1 to 6, and the five id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public PhoneLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, matching the three updateLiveDataRegistration calls in
        // executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[4]
            , (com.alimuzaffar.lib.pin.PinEntryEditText) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (by.pellarex.streamvision.widget.DualRingProgress) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        this.titleView.setTag(null);
        this.codeInput.setTag(null);
        this.progressIndicator.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.hintView.setTag(null);
        this.inputLayout.setTag(null);
        this.unlinkButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone rebuilds every group, because each of the masks 0x19, 0x1a and
                // 0x1c includes it.
                mDirtyFlags = 0x10L;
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
        // Only id 67 is handled; any other id returns false.
        if (67 == variableId) {
            setViewModel((BaseAuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BaseAuthViewModel ViewModel) {
        // Nothing is registered here. Bit 0x8 makes the next pass fetch all three LiveData objects
        // from the new model and move each slot's observer to them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the registrations: 0 is the busy flag, 1 the enabled flag and 2
        // the visible flag. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCodeInvalidState((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeCodeSentState((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangePhoneState((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means that the whole observable changed
    public final boolean onChangeCodeInvalidState(androidx.lifecycle.MutableLiveData<Boolean> ObservableCodeInvalidState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for slot 2. fieldId 0 marks bit 0x4, which rebuilds the hint and input group.
     */
    public final boolean onChangePhoneState(androidx.lifecycle.MutableLiveData<Boolean> ObservablePhoneState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 marks bit 0x2, which rebuilds the progress indicator and the unlink button.
     */
    public final boolean onChangeCodeSentState(androidx.lifecycle.MutableLiveData<Boolean> ObservableCodeSentState, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a flag that changes during this pass sets
            // a bit in the fresh word and causes another pass.
            mDirtyFlags = 0;
        }
        BaseAuthViewModel viewModel = mViewModel;
        boolean viewModelCodeInvalidStateGet = false;
        int titleViewColor = 0;
        java.lang.String titleViewText = null;
        boolean viewModelCodeSentStateGet = false;
        boolean viewModelCodeSentStateGetNot = false;
        int hintViewColor = 0;
        java.lang.String hintViewText = null;
        int inputLayoutColor = 0;

        // 0x1f covers every input bit. Each group below narrows this to its own LiveData bit plus
        // 0x8 and 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {


                // The busy-flag group runs when bit 0x1, 0x8 or 0x10 is set.
                if ((dirtyFlags & 0x19L) != 0) {
                    androidx.lifecycle.MutableLiveData<Boolean> viewModelCodeInvalidState = null;
                    if (viewModel != null) {
                        // read viewModel.codeInvalidState
                        viewModelCodeInvalidState = viewModel.getBusyFlag();
                    }
                    // This runs even when the model or its LiveData is null, so the observer in
                    // slot 0 is dropped instead of staying on an earlier model's LiveData.
                    updateLiveDataRegistration(0, viewModelCodeInvalidState);

                    // safeUnbox turns a null value, as in a LiveData never set, into false.
                    if (viewModelCodeInvalidState != null) {
                        // read viewModel.codeInvalidState.get()
                        viewModelCodeInvalidStateGet = safeUnbox(viewModelCodeInvalidState.getValue());
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelCodeInvalidStateGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read viewModel.codeInvalidState.get() ? @string/settings_login_invalid_code : @string/settings_login_enter_code
                    titleViewText = this.titleView.getResources().getString(((viewModelCodeInvalidStateGet) ? (R.string.settings_login_invalid_code) : (R.string.settings_login_enter_code)));
                    // read viewModel.codeInvalidState.get() ? @color/colorDelete : @color/colorTextLightSecondary
                    titleViewColor = ((viewModelCodeInvalidStateGet) ? (getColorFromResource(this.titleView, R.color.colorDelete)) : (getColorFromResource(this.titleView, R.color.colorTextLightSecondary)));
                }

                // The enabled-flag group runs when bit 0x2, 0x8 or 0x10 is set.
                if ((dirtyFlags & 0x1aL) != 0) {
                    androidx.lifecycle.MutableLiveData<Boolean> viewModelCodeSentState = null;
                    if (viewModel != null) {
                        // read viewModel.codeSentState
                        viewModelCodeSentState = viewModel.getEnabledFlag();
                    }
                    // Slot 1 is re-pointed the same way, to null if need be.
                    updateLiveDataRegistration(1, viewModelCodeSentState);

                    if (viewModelCodeSentState != null) {
                        // read viewModel.codeSentState.get()
                        viewModelCodeSentStateGet = safeUnbox(viewModelCodeSentState.getValue());
                    }
                    // read !viewModel.codeSentState.get()
                    viewModelCodeSentStateGetNot = !viewModelCodeSentStateGet;
                }

                // The visible-flag group runs when bit 0x4, 0x8 or 0x10 is set.
                if ((dirtyFlags & 0x1cL) != 0) {
                    androidx.lifecycle.MutableLiveData<Boolean> viewModelPhoneState = null;
                    if (viewModel != null) {
                        // read viewModel.phoneState
                        viewModelPhoneState = viewModel.getVisibleFlag();
                    }
                    updateLiveDataRegistration(2, viewModelPhoneState);

                    // Kept local because only this group uses the visible value, and a null value
                    // again reads as false.
                    boolean viewModelPhoneStateGet = false;
                    if (viewModelPhoneState != null) {
                        // read viewModel.phoneState.get()
                        viewModelPhoneStateGet = safeUnbox(viewModelPhoneState.getValue());
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelPhoneStateGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read viewModel.phoneState.get() ? @color/colorDelete : @color/colorTextLightSecondary
                    hintViewColor = ((viewModelPhoneStateGet) ? (getColorFromResource(this.hintView, R.color.colorDelete)) : (getColorFromResource(this.hintView, R.color.colorTextLightSecondary)));
                    // read viewModel.phoneState.get() ? @string/settings_login_phone_description_checkphone : @string/settings_profile_phone_description
                    hintViewText = this.hintView.getResources().getString(((viewModelPhoneStateGet) ? (R.string.settings_login_phone_description_checkphone) : (R.string.settings_profile_phone_description)));
                    // read viewModel.phoneState.get() ? @color/colorDelete : @color/bluePrimary
                    inputLayoutColor = ((viewModelPhoneStateGet) ? (getColorFromResource(this.inputLayout, R.color.colorDelete)) : (getColorFromResource(this.inputLayout, R.color.bluePrimary)));
                }
        }
        // Applies the busy-flag group. True gives settings_login_invalid_code in colorDelete and
        // the error digit background. False or null gives settings_login_enter_code in
        // colorTextLightSecondary and the plain background.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleViewText);
            this.titleView.setTextColor(titleViewColor);
            com.alimuzaffar.lib.pin.PinEntryEditText codeInput = this.codeInput;
            // Both digit drawables are loaded on every pass of this group and passed together with
            // the busy flag.
            BindingsKt.setDigitBackground(codeInput, androidx.appcompat.content.res.AppCompatResources.getDrawable(codeInput.getContext(),
                R.drawable.bg_login_code_digit),
                androidx.appcompat.content.res.AppCompatResources.getDrawable(this.codeInput.getContext(),
                R.drawable.bg_login_code_digit_error), viewModelCodeInvalidStateGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            by.pellarex.streamvision.widget.DualRingProgress progressIndicator = this.progressIndicator;
            // The enabled flag drives the progress indicator, and its negation drives the unlink
            // button, so the button is enabled only while the flag is false or null.
            DualRingProgressExtensionsKt.setProgressStatus(progressIndicator, viewModelCodeSentStateGet);
            this.unlinkButton.setEnabled(viewModelCodeSentStateGetNot);
        }
        // True gives settings_login_phone_description_checkphone in colorDelete, with a
        // colorDelete box stroke and hint. False or null gives settings_profile_phone_description
        // in colorTextLightSecondary, with a bluePrimary stroke and hint.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintView, hintViewText);
            this.hintView.setTextColor(hintViewColor);
            com.google.android.material.textfield.TextInputLayout inputLayout = this.inputLayout;
            inputLayout.setBoxStrokeColor(inputLayoutColor);
            // The hint color takes a ColorStateList, so the same int is converted first, while the
            // box stroke takes the int directly.
            inputLayout.setHintTextColor(androidx.databinding.adapters.Converters.convertColorToColorStateList(inputLayoutColor));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.codeInvalidState
        flag 1 (0x2L): viewModel.codeSentState
        flag 2 (0x4L): viewModel.phoneState
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
        flags 5-14 (0x20L-0x4000L): branches taken on codeInvalidState.get() and phoneState.get()
    flag mapping end*/
}
