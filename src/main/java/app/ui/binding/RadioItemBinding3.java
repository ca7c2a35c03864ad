/*
 * Data binding for one RadioButton item with a single String variable, selectedValue, written
 * through the abstract setSelectedValue of a concrete subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

public abstract class RadioItemBinding3 extends ViewDataBinding {
    public final RadioButton profileItem;
    protected String selectedValue;

    public RadioItemBinding3(Object _bindingComponent, View _root, int _localFieldCount, RadioButton profileItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileItem = profileItem;
    }

    /**
     * Returns what the subclass's setSelectedValue stored, or null before it has run.
     */
    public String getSelectedValue() {
        return selectedValue;
    }

    public abstract void setSelectedValue(String selectedValue);
}
