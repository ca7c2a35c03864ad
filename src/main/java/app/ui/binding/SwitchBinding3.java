package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for a layout that exposes a single SwitchCompat as imageBoost.
 */
public abstract class SwitchBinding3 extends ViewDataBinding {

    public final SwitchCompat imageBoost;
    public SwitchBinding3(Object _bindingComponent, View _root, int _localFieldCount, SwitchCompat imageBoost) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageBoost = imageBoost;
    }
}
