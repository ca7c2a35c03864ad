package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchBinding2 extends ViewDataBinding {

    @NonNull
    public final SwitchCompat switchControl;

    /**
     * The parameter carries a trailing underscore because switch is a Java keyword.
     */
    public SwitchBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        SwitchCompat switch_) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchControl = switch_;
    }
}
