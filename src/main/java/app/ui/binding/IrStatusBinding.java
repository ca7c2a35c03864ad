/*
 * Shows or hides four radio buttons according to a stepped validator. Each button is tagged with a
 * number, and executeBindings asks the validator whether it accepts that number, showing the
 * button if so and setting it to GONE otherwise. setValidator sets bit 0x1 and invalidateAll sets
 * bit 0x2. executeBindings copies and clears the bits under the lock and writes visibility only
 * when one of them is present.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import by.pellarex.connection.device.parameters.Validator;
import by.pellarex.streamvision.widget.IrStatusRadioGroup;

import com.google.android.material.textview.MaterialTextView;

public class IrStatusBinding extends IrStatusBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // The tooltip and the radio group are found by view id in slots 5 and 6. mapBindings with
        // a count of 7 leaves the root in slot 0 and the four radio buttons in slots 1 to 4.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.yukon.streamvision2.R.id.tooltip, 5);
        VIEW_IDS.put(com.yukon.streamvision2.R.id.irStatus, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public IrStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }
    public IrStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[1]
            , (IrStatusRadioGroup) bindings[6]
            , (MaterialTextView) bindings[5]
            );
        // The tags carry the same numbers that executeBindings passes to validate: "1000" with
        // 1000, "2000" with 2000, "3000" with 3000 and "0" with 0. Each button's visibility
        // therefore follows the value on its own tag.
        this.firstButton.setTag("1000");
        this.secondButton.setTag("2000");
        this.thirdButton.setTag("3000");
        this.fourthButton.setTag("0");
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // 0x2 alone passes the 0x3 test, so the first pass after construction sets all four
            // visibilities; with no validator it hides all four.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 65 is accepted, the same id setValidator reports. A value of another type for
        // that id fails in the cast.
        if (65 == variableId) {
            setValidator((Validator.StepedValidator) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setValidator(@Nullable Validator.StepedValidator Validator) {
        this.validator = Validator;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Validator.StepedValidator validator = this.validator;
        int firstButtonVisibiltiy = 0;
        boolean validatorValidateThrees = false;
        int thirdButtonVisibiltiy = 0;
        int secondButtonVisibiltiy = 0;
        boolean validatorValidateTwo = false;
        boolean validatorValidateOne = false;
        int fourthButtonVisibiltiy = 0;
        boolean validatorValidateFours = false;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null validator all four results stay false. Example: a validator that
                // accepts 1000 and 3000 but not 2000 or 0 makes firstButton and thirdButton
                // VISIBLE and secondButton and fourthButton GONE.
                if (validator != null) {
                    validatorValidateOne = validator.validate(1000);
                    validatorValidateThrees = validator.validate(3000);
                    validatorValidateTwo = validator.validate(2000);
                    validatorValidateFours = validator.validate(0);
                }
                // These bits record which branch each result took: 0x8 or 0x4 for 1000 accepted or
                // not, 0x80 or 0x40 for 2000, 0x200 or 0x100 for 3000, and 0x20 or 0x10 for 0.
                // They go into the local copy only, after the field was cleared.
                if((dirtyFlags & 0x3L) != 0) {
                    if(validatorValidateOne) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(validatorValidateThrees) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(validatorValidateTwo) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(validatorValidateFours) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


            // a button is shown only when the validator accepts its value
            fourthButtonVisibiltiy = (validatorValidateFours) ? View.VISIBLE : View.GONE;
            thirdButtonVisibiltiy = (validatorValidateThrees) ? View.VISIBLE : View.GONE;
            secondButtonVisibiltiy = (validatorValidateTwo) ? View.VISIBLE : View.GONE;
            firstButtonVisibiltiy = (validatorValidateOne) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility is written only when bit 0x1 or 0x2 was set, so a pass with neither bit
            // leaves the buttons as they are.
            this.firstButton.setVisibility(firstButtonVisibiltiy);
            this.secondButton.setVisibility(secondButtonVisibiltiy);
            this.thirdButton.setVisibility(thirdButtonVisibiltiy);
            this.fourthButton.setVisibility(fourthButtonVisibiltiy);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): validator
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
