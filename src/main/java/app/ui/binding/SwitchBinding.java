/*
 * Abstract holder that keeps one SwitchCompat view, passed in by a subclass, alongside the
 * standard ViewDataBinding state.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchBinding extends ViewDataBinding {
    public final SwitchCompat sumlight;

    public SwitchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SwitchCompat sumlight
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sumlight = sumlight;
    }

}
