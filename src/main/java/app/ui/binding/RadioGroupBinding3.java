/*
 * Data binding holding a LinearLayout container and a RadioGroup named profiles, with no bound
 * variables; both references are set once in the constructor and never change.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

public abstract class RadioGroupBinding3 extends ViewDataBinding {
    public final LinearLayout container;
    public final RadioGroup profiles;

    public RadioGroupBinding3(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container,
                                 RadioGroup profiles) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.profiles = profiles;
    }
}
