/*
 * Binds a phone-verification layout to a PhoneVerifyViewModel, updating the code button,
 * description text, input box colors and progress ring from the model's loading and busy LiveData.
 * setUiState marks a variable bit, and LiveData changes reach onFieldChange, which marks one bit
 * per observed slot. executeBindings snapshots and clears the flags under the lock and
 * re-registers the LiveData. It then updates only the view groups whose mask intersects the
 * snapshot.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import by.pellarex.streamvision.widget.DualRingProgress;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.login.navigation.PhoneVerifyViewModel;
import d.a.j.view.DualRingProgressExtensionsKt;

public class PhoneLoginBinding2 extends EditDialogBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are found by id rather than by binding tag: image lands in slot 5 and phoneInput
     * in slot 6 of the array built by mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.yukon.streamvision2.R.id.image, 5);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.phoneInput, 6);
    }
    @NonNull
    public final NestedScrollView scrollView;
    // Bits 0 and 2: loading state, bit 1: error state, bit 3: uiState variable, bit 4: invalidate all
    public long mDirtyFlags = -1L;

    public PhoneLoginBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 7 slots: 0 scroll view, 1 input layout, 2 description, 3 code button,
        // 4 progress ring, and the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public PhoneLoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed slots: loading for the button, busy for the description
        // and input box, and loading again for the progress ring.
        super(bindingComponent, root, 3, (MaterialButton) bindings[3], (TextView) bindings[2],
                (AppCompatImageView) bindings[5], (DualRingProgress) bindings[4],
                (TextInputEditText) bindings[6], (TextInputLayout) bindings[1]);
        // Only the tagged views have their tags cleared; the image and edit field, found by id,
        // are left alone.
        codeButton.setTag(null);
        description.setTag(null);
        progress.setTag(null);
        scrollView = (NestedScrollView) bindings[0];
        scrollView.setTag(null);
        inputLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough, because each view mask in executeBindings (0x19, 0x1a, 0x1c)
            // contains it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 67 is the only accepted id, the same id passed to notifyPropertyChanged in setUiState;
        // any other id changes nothing and returns false.
        if (67 == variableId) {
            setUiState((PhoneVerifyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 3 lies in all three view masks, so a new model makes every LiveData get re-read and
     * re-registered on the next pass.
     */
    public void setUiState(@Nullable PhoneVerifyViewModel UiState) {
        this.uiState = UiState;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags together under the lock means a change arriving during
            // the update sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Applied to the button only when mask 0x19 matches, which is exactly when the loading
        // branch below computes it, so the 0 default never reaches the view.
        float submitAlpha = 0.0F;
        PhoneVerifyViewModel uiState = this.uiState;
        boolean submitEnabled;
        int descriptionColor;
        String descriptionText;
        boolean loading;
        int strokeColor;
        if ((dirtyFlags & 0x1fL) != 0L) {
            // 0x19 is bits 0, 3 and 4. For example, after setUiState alone the flags are 0x8, and
            // 0x8 & 0x19 = 0x8, so this branch runs.
            long loadingFlags = dirtyFlags & 0x19L;
            if (loadingFlags != 0L) {
                MutableLiveData<Boolean> loadingState;
                if (uiState != null) {
                    loadingState = uiState.getLoading();
                } else {
                    loadingState = null;
                }
                // Registering the current model's LiveData, or null when there is no model, keeps
                // slot 0 observing the right object after the model changes.
                updateLiveDataRegistration(0, loadingState);
                boolean isLoading;
                if (loadingState != null) {
                    isLoading = ViewDataBinding.safeUnbox(loadingState.getValue());
                } else {
                    isLoading = false;
                }
                if (loadingFlags != 0L) {
                    dirtyFlags |= isLoading ? 0x40L : 0x20L;
                }
                submitEnabled = !isLoading;
                // Example: loading true gives a disabled button at half opacity; false, or a null
                // value unboxed by safeUnbox, gives an enabled button at full opacity.
                submitAlpha = isLoading ? 0.5F : 1.0F;
            } else {
                submitEnabled = false;
            }
            // 0x1a is bits 1, 3 and 4: a busy change from slot 1, a new model, or invalidateAll.
            long errorFlags = dirtyFlags & 0x1aL;
            if (errorFlags != 0L) {
                MutableLiveData<Boolean> errorState;
                if (uiState != null) {
                    errorState = uiState.getBusy();
                } else {
                    errorState = null;
                }
                updateLiveDataRegistration(1, errorState);
                boolean hasError;
                if (errorState != null) {
                    hasError = ViewDataBinding.safeUnbox(errorState.getValue());
                } else {
                    hasError = false;
                }
                if (errorFlags != 0L) {
                    long branchFlags;
                    long extraFlag;
                    if (hasError) {
                        branchFlags = dirtyFlags | 0x100L | 0x400L;
                        extraFlag = 0x1000L;
                    } else {
                        branchFlags = dirtyFlags | 0x80L | 0x200L;
                        extraFlag = 0x800L;
                    }
                    dirtyFlags = branchFlags | extraFlag;
                }
                int colorDelete = com.yukon.streamvision2.R.color.colorDelete;
                TextInputLayout inputLayout = this.inputLayout;
                // With busy true, the box and description use colorDelete and the check-phone
                // text. Otherwise the box uses bluePrimary and the description uses
                // colorTextLightSecondary with the plain description string.
                if (hasError) {
                    strokeColor = ViewDataBinding.getColorFromResource(inputLayout, com.yukon.streamvision2.R.color.colorDelete);
                } else {
                    strokeColor = ViewDataBinding.getColorFromResource(inputLayout, com.yukon.streamvision2.R.color.bluePrimary);
                }
                descriptionColor = ViewDataBinding.getColorFromResource(description,
                        !hasError ? com.yukon.streamvision2.R.color.colorTextLightSecondary : colorDelete);
                Resources resources;
                int descriptionRes;
                if (hasError) {
                    resources = description.getResources();
                    descriptionRes = com.yukon.streamvision2.R.string.settings_login_phone_description_checkphone;
                } else {
                    resources = description.getResources();
                    descriptionRes = com.yukon.streamvision2.R.string.settings_login_phone_description;
                }
                descriptionText = resources.getString(descriptionRes);
            } else {
                strokeColor = 0;
                descriptionColor = 0;
                descriptionText = null;
            }
            // 0x1c is bits 2, 3 and 4. Slot 2 watches the same getLoading LiveData as slot 0 with
            // its own observer, so the ring and the button both follow loading.
            if ((dirtyFlags & 0x1cL) != 0L) {
                MutableLiveData<Boolean> progressState;
                if (uiState != null) {
                    progressState = uiState.getLoading();
                } else {
                    progressState = null;
                }
                updateLiveDataRegistration(2, progressState);
                if (progressState != null) {
                    loading = ViewDataBinding.safeUnbox(progressState.getValue());
                } else {
                    loading = false;
                }
            } else {
                loading = false;
            }
        } else {
            loading = false;
            submitEnabled = false;
            descriptionColor = 0;
            descriptionText = null;
            strokeColor = 0;
        }
        if ((0x19L & dirtyFlags) != 0L) {
            // The alpha is set only when the build SDK level is at least 11; below that, only the
            // enabled state changes.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                codeButton.setAlpha(submitAlpha);
            }
            codeButton.setEnabled(submitEnabled);
        }
        if ((0x1aL & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(description, descriptionText);
            description.setTextColor(descriptionColor);
            inputLayout.setBoxStrokeColor(strokeColor);
            // The hint gets a ColorStateList of the same color, so stroke and hint switch together
            // with busy.
            inputLayout.setHintTextColor(Converters.convertColorToColorStateList(strokeColor));
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            DualRingProgressExtensionsKt.setLoading(progress, loading);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; each handler sets only its
        // bit and returns true so that a rebind is scheduled.
        switch (localFieldId) {
        case 0 :
            return onChangePrimaryState((MutableLiveData<Boolean>) observable, fieldId);
        case 1 :
            return onChangeSecondaryState((MutableLiveData<Boolean>) observable, fieldId);
        case 2 :
            return onChangeTertiaryState((MutableLiveData<Boolean>) observable, fieldId);
        }
        return false;
    }
    public final boolean onChangePrimaryState(MutableLiveData<Boolean> uiStateLoadingState, int fieldId) {
        // fieldId 0 is the whole-value change that the LiveData reports on a new value. Returning
        // true makes the binding schedule a rebind.
        switch (fieldId) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Sets bit 1, which of the three view masks only 0x1a contains, so only the description and
     * input box refresh.
     */
    public final boolean onChangeSecondaryState(MutableLiveData<Boolean> uiStateErrorState, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Sets bit 2, found only in the progress ring mask 0x1c.
     */
    public final boolean onChangeTertiaryState(MutableLiveData<Boolean> uiStateLoadingState, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        }
        return false;
    }

}
