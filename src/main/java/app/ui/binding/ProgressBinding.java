/*
 * Holds a progress layout's root, two value labels, a memory ProgressBar, a RadioGroup and one
 * RadioButton, plus title and status strings that have abstract setters. The constructor keeps the
 * views listed as fields and passes over the rest.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding extends ViewDataBinding {
    /**
     * titleText and statusText start as null and are only read by their getters here.
     */
    protected String titleText;
    public String getTitleText() {
      return titleText;
    }
    protected String statusText;
    public String getStatusText() {
      return statusText;
    }
    public final ConstraintLayout rootLayout;
    public final TextView valueA;
    public final TextView valueB;
    public final ProgressBar memoryStatusBar;
    public final RadioGroup radioGroup;
    public final RadioButton radioButton;

    public ProgressBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout,
                           TextView valueA, View gapView, TextView valueB, ProgressBar memoryStatusBar, RadioGroup radioGroup,
                           RadioButton leftButton, RadioButton rightButton, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.valueA = valueA;
        this.valueB = valueB;
        this.memoryStatusBar = memoryStatusBar;
        this.radioGroup = radioGroup;
        // radioButton takes rightButton. leftButton, gapView and textView reach no field.
        this.radioButton = rightButton;
    }

    public abstract void setTitleText(String title);

    public abstract void setStatusText(String status);
}
