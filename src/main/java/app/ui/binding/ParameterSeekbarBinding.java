/*
 * Abstract holder for a seek bar row: the bar, its stay layout, the min and max range texts and a
 * value text. It also has nullable variables for a parameter, a value and a stepped validator. The
 * setters are abstract. Each getter returns its m field as it stands, so it reflects a set value
 * only when a subclass setter writes that field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ParameterSeekbarBinding extends ViewDataBinding {

    // views
    @NonNull
    public final by.pellarex.streamvision.widget.SeekbarRangeTextView maxText;
    @NonNull
    public final by.pellarex.streamvision.widget.SeekbarRangeTextView minText;
    @NonNull
    public final com.warkiz.widget.IndicatorSeekBar seekBar;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView valueText;
    @NonNull
    public final com.warkiz.widget.IndicatorStayLayout warkizLayout;
    // variables
    @Nullable
    public by.pellarex.connection.device.parameters.ParameterInfo.ValuedParam mParameter;
    @Nullable
    public java.lang.Float mValue;
    @Nullable
    public by.pellarex.connection.device.parameters.Validator.StepedValidator mValidator;
    public ParameterSeekbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull by.pellarex.streamvision.widget.SeekbarRangeTextView maxText, @NonNull by.pellarex.streamvision.widget.SeekbarRangeTextView minText,
        @NonNull com.warkiz.widget.IndicatorSeekBar seekBar, @NonNull com.warkiz.widget.IndicatorStayLayout warkiz_layout,
        @NonNull com.google.android.material.textview.MaterialTextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.maxText = maxText;
        this.minText = minText;
        this.seekBar = seekBar;
        this.valueText = valueText;
        // The warkiz_layout argument is stored as warkizLayout, and the other views go to fields
        // of their own names. Arguments are positional, so callers must keep the order maxText,
        // minText, seekBar, warkiz_layout, valueText.
        this.warkizLayout = warkiz_layout;
    }
    public abstract void setParameter( @Nullable by.pellarex.connection.device.parameters.ParameterInfo.ValuedParam parameter);
    public by.pellarex.connection.device.parameters.ParameterInfo.ValuedParam getParameter() {
        return mParameter;
    }

    public abstract void setValue( @Nullable java.lang.Float value);
    /**
     * mValue is a boxed Float that may be null, so unboxing the result without a check can throw.
     */
    public java.lang.Float getValue() {
        return mValue;
    }

    public abstract void setValidator( @Nullable by.pellarex.connection.device.parameters.Validator.StepedValidator validator);
    public by.pellarex.connection.device.parameters.Validator.StepedValidator getValidator() {
        return mValidator;
    }

}
