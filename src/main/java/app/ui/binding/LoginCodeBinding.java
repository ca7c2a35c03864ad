/*
 * Binds the login code entry screen to a LoginFormViewModel. It observes the view model's loading
 * LiveData in two slots, its busy LiveData, and its input ObservableField. From these it sets the
 * submit button's enabled state and alpha, the pin field's text and digit background, the
 * description text and color, and the progress ring's visibility. Each change sets a bit in
 * dirtyFlags and requests a rebind, and executeBindings takes the bits once under a lock and
 * updates only the views whose mask matches. Text typed into the pin field flows back to the input
 * field through codeListener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

import by.pellarex.streamvision.widget.DualRingProgress;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.google.android.material.button.MaterialButton;
import com.yukon.streamvision2.R;

import app.ui.bind.BindingsKt;
import app.login.navigation.LoginFormViewModel;
import d.a.j.view.DualRingProgressExtensionsKt;

public class LoginCodeBinding extends PinEntryBinding2  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.yukon.streamvision2.R.id.image, 5);
        // Slots 5 and 6 (image and timer) are found by id. Slots 0–4 are located by layout tags,
        // which the constructor clears.
        sViewsWithIds.put(R.id.timer, 6);
    }
    // views
    @NonNull
    public final NestedScrollView rootLayout;

        // Writes the text typed into the pin field back to viewModel.getInput()
        public InverseBindingListener codeListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(codeInput);
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.getInput()
                ObservableField<java.lang.String> viewModelInput = null;
                // viewModel
                LoginFormViewModel viewModel = LoginCodeBinding.this.viewModel;
                // viewModel.getInput() != null
                boolean viewModelInputJavaLangObjectNull = false;
                // The typed text is stored only when both the view model and its input field
                // exist; otherwise it is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelInput = viewModel.getInput();
                    viewModelInputJavaLangObjectNull = (viewModelInput) != (null);
                    if (viewModelInputJavaLangObjectNull) {
                        viewModelInput.set(((java.lang.String) (callbackArg0)));
                    }
                }
            }
        };

    /**
     * Starts at -1, so hasPendingBindings is true before the first bind. Bits 0x1–0x8 are the four
     * observed slots, 0x10 is the view model and 0x20 is a full invalidation.
     */
    public long dirtyFlags = -1L;

    public LoginCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the view slot count: root, input, description, button, progress ring, image and
        // timer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public LoginCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 4 reserves observer slots 0–3, matching the cases handled in onFieldChange.
        super(bindingComponent, root, 4, (MaterialButton) bindings[3], (PinEntryEditText) bindings[1], (TextView) bindings[2], (AppCompatImageView) bindings[5], (DualRingProgress) bindings[4], (TextView) bindings[6]);
        this.codeButton.setTag(null);
        this.codeInput.setTag(null);
        this.description.setTag(null);
        this.progressView.setTag(null);
        this.rootLayout = (NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is contained in every mask executeBindings tests (0x35, 0x32, 0x34, 0x38 and
            // 0x20 itself). A full invalidation therefore refreshes all views and installs the
            // text watcher.
            dirtyFlags = 0x20L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (67 == variableId) {
            setViewModel((LoginFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot number given to the registration calls in executeBindings. Each
        // handler accepts only fieldId 0, sets its slot's bit, and returns false for any other
        // field id.
        switch (localFieldId) {
            case 0 :
                return onLoadingFlagChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onErrorFlagChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onCodeChanged((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onTimeoutFlagChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onLoadingFlagChanged(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onErrorFlagChanged(MutableLiveData<Boolean> ViewModelBusy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCodeChanged(ObservableField<java.lang.String> ViewModelInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds the same getLoading() LiveData as slot 0, but its bit 0x8 feeds only the
     * progress ring branch.
     */
    public final boolean onTimeoutFlagChanged(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public void setViewModel(@Nullable LoginFormViewModel ViewModel) {
        // Bit 0x10 is included in every data mask, so on the next pass all observed slots are
        // re-registered against the new view model.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        // 67 matches the id accepted by setVariable.
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Bits that arrive while this pass runs are kept for the next pass, because the copy
            // and the reset happen together under the lock.
            this.dirtyFlags = 0;
        }
        LoginFormViewModel viewModel = this.viewModel;
        boolean viewModelLoadingGet = false;
        boolean viewModelLoadingInverse = false;
        boolean viewModelErrorGet = false;
        java.lang.String titleText = null;
        int titleColor = 0;
        ObservableField<java.lang.String> viewModelInput = null;
        java.lang.String viewModelInputGet = null;
        boolean progressVisible = false;

        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x35L) != 0) {
                MutableLiveData<Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                }
                // Registering the possibly null LiveData keeps slot 0 pointed at the current view
                // model's loading value, so a later change reaches onLoadingFlagChanged.
                updateLiveDataRegistration(0, viewModelLoading);
                if (viewModelLoading != null) {
                    // A missing LiveData or a null value counts as not loading.
                    viewModelLoadingGet = safeUnbox(viewModelLoading.getValue());
                }
                if ((dirtyFlags & 0x35L) != 0) {
                    // The 0x400–0x2000 bits exist only in the local copy. They record whether
                    // loading is on (0x2000, 0x400) or off (0x1000, 0x800) for the submit-button
                    // logic below.
                    if (viewModelLoadingGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                viewModelLoadingInverse = !viewModelLoadingGet;
                if ((dirtyFlags & 0x35L) != 0) {
                    if (viewModelLoadingInverse) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                MutableLiveData<Boolean> viewModelError = null;
                if (viewModel != null) {
                    viewModelError = viewModel.getBusy();
                }
                updateLiveDataRegistration(1, viewModelError);
                if (viewModelError != null) {
                    viewModelErrorGet = safeUnbox(viewModelError.getValue());
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModelErrorGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                // Example: busy true shows settings_login_invalid_code in colorDelete, and busy
                // false shows settings_login_enter_code in colorTextLightSecondary. The same flag
                // switches the digit background further down.
                titleText = viewModelErrorGet ? description.getResources().getString(R.string.settings_login_invalid_code) : description.getResources().getString(R.string.settings_login_enter_code);
                titleColor = getColorFromResource(description, viewModelErrorGet ? R.color.colorDelete : R.color.colorTextLightSecondary);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelInput = viewModel.getInput();
                }
                // The ObservableField uses updateRegistration rather than the LiveData variant, in
                // slot 2.
                updateRegistration(2, viewModelInput);
                if (viewModelInput != null) {
                    viewModelInputGet = viewModelInput.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                MutableLiveData<Boolean> viewModelProgress = null;
                if (viewModel != null) {
                    viewModelProgress = viewModel.getLoading();
                }
                // Slot 3 reads the loading value again, only for the progress ring.
                updateLiveDataRegistration(3, viewModelProgress);
                if (viewModelProgress != null) {
                    progressVisible = safeUnbox(viewModelProgress.getValue());
                }
            }
        }
        // a complete code has 6 digits
        boolean codeComplete = false;
        boolean submitDisabled = false;
        // Runs only when loading is off, since only then are 0x800 and 0x1000 set. The input is
        // fetched again because this block can run when bit 0x4 was clear and the input block
        // above was skipped.
        if ((dirtyFlags & 0x1800L) != 0) {
            if (viewModel != null) {
                viewModelInput = viewModel.getInput();
            }
            updateRegistration(2, viewModelInput);
            if (viewModelInput != null) {
                viewModelInputGet = viewModelInput.get();
            }
            int length = 0;
            if (viewModelInputGet != null) {
                length = viewModelInputGet.length();
            }
            // Example with loading off: input "123456" gives codeComplete true and submitDisabled
            // false, while "12345" or null gives false and true.
            codeComplete = (dirtyFlags & 0x800L) != 0 && length == 6;
            submitDisabled = (dirtyFlags & 0x1000L) != 0 && length != 6;
        }
        float submitAlpha = 0.0F;
        boolean submitEnabled = false;
        if ((dirtyFlags & 0x35L) != 0) {
            // submit works only when not loading and the code is complete
            submitEnabled = viewModelLoadingInverse ? codeComplete : false;
            if (viewModelLoadingGet) {
                submitDisabled = true;
            }
            if ((dirtyFlags & 0x35L) != 0) {
                dirtyFlags |= submitDisabled ? 0x200L : 0x100L;
            }
            submitAlpha = submitDisabled ? 0.5F : 1.0F;
        }
        if ((dirtyFlags & 0x35L) != 0) {
            // setAlpha is called only on API level 11 or later, while the enabled state is set on
            // every level.
            if (getBuildSdkInt() >= 11) {
                this.codeButton.setAlpha(submitAlpha);
            }
            this.codeButton.setEnabled(submitEnabled);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, viewModelInputGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Switches between the normal and error digit drawables according to the busy flag.
            BindingsKt.setDigitBackground(this.codeInput, AppCompatResources.getDrawable(codeInput.getContext(), R.drawable.bg_login_code_digit), AppCompatResources.getDrawable(codeInput.getContext(), R.drawable.bg_login_code_digit_error), viewModelErrorGet);
            TextViewBindingAdapter.setText(this.description, titleText);
            this.description.setTextColor(titleColor);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The watcher is installed only on a full invalidation (bit 0x20), so it is attached
            // once rather than on every data change. It calls codeListener after each edit.
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, codeListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Uses progressVisible from slot 3, which is false when the view model or its value is
            // null.
            DualRingProgressExtensionsKt.setVisible(this.progressView, progressVisible);
        }
    }
}
