/*
 * Abstract data-binding base for a layout with one TextView; the constructor accepts the label
 * view but stores no field for it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelBaseBinding extends ViewDataBinding {

    public LabelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,  TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
