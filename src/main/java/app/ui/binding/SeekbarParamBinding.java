/*
 * Fills the minimum and maximum labels, the seek bar tag and a name text for one device parameter,
 * from a ValuedParam, a Float value and a StepedValidator. Each setter marks its own bit and
 * requests a rebind. executeBindings first decides whether the inner parameter is ZOOM, records
 * that choice as extra bits in its local copy of the flags, and then computes only the label
 * strings that branch needs. ZOOM labels are the validator bounds scaled by value / 1000f, while
 * other parameters show the bare integer bounds.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.device.parameter.ui.ParameterUtilsKt;

import com.yukon.streamvision2.R;

public class SeekbarParamBinding extends ParameterSeekbarBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // seekbarContainer is found by id at slot 5 and reaches the parent as the
        // IndicatorStayLayout.
        sViewsWithIds.put(R.id.seekbarContainer, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SeekbarParamBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, tagged views at 1 to 4, and the id-only container at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public SeekbarParamBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (by.pellarex.streamvision.widget.SeekbarRangeTextView) bindings[4]
            , (by.pellarex.streamvision.widget.SeekbarRangeTextView) bindings[2]
            , (com.warkiz.widget.IndicatorSeekBar) bindings[3]
            , (com.warkiz.widget.IndicatorStayLayout) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.maxText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.minText.setTag(null);
        this.seekBar.setTag(null);
        this.warkizLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone makes every guarded block run, because both input masks, 0xf and
                // 0xc, include it.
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
        // Any id other than 45, 38 or 65 returns false. A value of the wrong type fails the cast
        // with ClassCastException.
        if (45 == variableId) {
            setParameter((by.pellarex.connection.device.parameters.ParameterInfo.ValuedParam) variable);
        }
        else if (38 == variableId) {
            setValue((java.lang.Float) variable);
        }
        else if (65 == variableId) {
            setValidator((by.pellarex.connection.device.parameters.Validator.StepedValidator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParameter(@Nullable by.pellarex.connection.device.parameters.ParameterInfo.ValuedParam Parameter) {
        this.mParameter = Parameter;
        synchronized(this) {
            // Apart from 0x8, bit 0x4 is the only input bit that also retags the seek bar and
            // reruns getName.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setValue(@Nullable java.lang.Float Value) {
        this.mValue = Value;
        synchronized(this) {
            // A value change alters only the ZOOM labels; non-ZOOM labels are rewritten with the
            // same integers.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setValidator(@Nullable by.pellarex.connection.device.parameters.Validator.StepedValidator Validator) {
        this.mValidator = Validator;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so nothing inside the three inputs is watched.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        by.pellarex.connection.device.parameters.Validator.StepedValidator validator = mValidator;
        java.lang.Float value = mValue;
        by.pellarex.connection.device.parameters.ParameterInfo.ValuedParam parameter = mParameter;
        int validatorGetMin = 0;
        int validatorGetMax = 0;
        float validatorMinFloat = 0;
        float validatorMaxFloat = 0;
        java.lang.String stringValueOfValidatorGetMin = null;
        java.lang.String stringValueOfValidatorGetMax = null;
        java.lang.String stringValueOfScaledMin = null;
        java.lang.String stringValueOfScaledMax = null;
        java.lang.String minViewText = null;
        java.lang.String maxViewText = null;

        boolean parameterZOOM = false;
        by.pellarex.connection.device.parameters.Parameter parameterGetParameter = null;

        // Entered when any of the four input bits is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


                // A null parameter leaves the inner Parameter null, which fails the instanceof
                // test and takes the non-ZOOM path.
                if (parameter != null) {
                    // read parameter.parameter
                    parameterGetParameter = parameter.getParameter();
                }
                // read parameter.parameter is ZOOM
                parameterZOOM = ((parameterGetParameter) instanceof by.pellarex.connection.device.parameters.Parameter.ZOOM);
            // These branch bits are set whenever any input is dirty and gate the blocks below.
            // 0x10 and 0x40 request the plain min and max strings; 0x20 and 0x80 request the
            // scaled ones.
            if((dirtyFlags & 0xfL) != 0) {
                if(parameterZOOM) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0xf0L) != 0) {

                if ((dirtyFlags & 0x30L) != 0) {
                    // A null validator leaves both bounds at 0, so the labels read "0", or "0.0"
                    // for ZOOM.
                    if (validator != null) {
                        // read validator.min
                        validatorGetMin = validator.getMin();
                    }
                    if ((dirtyFlags & 0x10L) != 0) {
                        // read String.valueOf(validator.min)
                        stringValueOfValidatorGetMin = java.lang.String.valueOf(validatorGetMin);
                    }
                    if ((dirtyFlags & 0x20L) != 0) {
                        validatorMinFloat = validatorGetMin;
                    }
                }
                if ((dirtyFlags & 0xc0L) != 0) {
                    if (validator != null) {
                        // read validator.max
                        validatorGetMax = validator.getMax();
                    }
                    if ((dirtyFlags & 0x80L) != 0) {
                        validatorMaxFloat = validatorGetMax;
                    }
                    if ((dirtyFlags & 0x40L) != 0) {
                        // read String.valueOf(validator.max)
                        stringValueOfValidatorGetMax = java.lang.String.valueOf(validatorGetMax);
                    }
                }
        }
        if ((dirtyFlags & 0xa0L) != 0) {

                // safeUnbox maps a null value to 0f, so ZOOM labels read "0.0" until a value is
                // set.
                float valueUnboxed = safeUnbox(value);
                // For example, min 10, max 200 and value 500 give 10 × 500 / 1000 = 5.0 and 200 ×
                // 500 / 1000 = 100.0, shown as "5.0" and "100.0". Without ZOOM the same validator
                // shows "10" and "200".
                if ((dirtyFlags & 0x80L) != 0) {
                    // read String.valueOf(validator.max * value / 1000f)
                    stringValueOfScaledMax = java.lang.String.valueOf(validatorMaxFloat * valueUnboxed / 1000f);
                }
                if ((dirtyFlags & 0x20L) != 0) {
                    // read String.valueOf(validator.min * value / 1000f)
                    stringValueOfScaledMin = java.lang.String.valueOf(validatorMinFloat * valueUnboxed / 1000f);
                }
        }
        // Picks the string the branch computed; the string for the other branch stays null.
        if ((dirtyFlags & 0xfL) != 0) {

                // read parameter.parameter is ZOOM ? String.valueOf(validator.min * value / 1000f) : String.valueOf(validator.min)
                minViewText = ((parameterZOOM) ? (stringValueOfScaledMin) : (stringValueOfValidatorGetMin));
                // read parameter.parameter is ZOOM ? String.valueOf(validator.max * value / 1000f) : String.valueOf(validator.max)
                maxViewText = ((parameterZOOM) ? (stringValueOfScaledMax) : (stringValueOfValidatorGetMax));
        }
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maxText, maxViewText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minText, minViewText);
        }
        // Under 0xc, only a new parameter or a full invalidation retags the seek bar with the
        // inner Parameter, possibly null, and passes that Parameter with valueText to getName.
        if ((dirtyFlags & 0xcL) != 0) {

            this.seekBar.setTag(parameterGetParameter);
            ParameterUtilsKt.getName(this.valueText, parameterGetParameter);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): validator
        flag 1 (0x2L): value
        flag 2 (0x4L): parameter
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): parameter.parameter is ZOOM ? ... : String.valueOf(validator.min)
        flag 5 (0x20L): parameter.parameter is ZOOM ? String.valueOf(validator.min * value / 1000f) : ...
        flag 6 (0x40L): parameter.parameter is ZOOM ? ... : String.valueOf(validator.max)
        flag 7 (0x80L): parameter.parameter is ZOOM ? String.valueOf(validator.max * value / 1000f) : ...
    flag mapping end*/
}
