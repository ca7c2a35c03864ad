/*
 * Declares a data-binding base whose only stored view is a SwitchCompat exposed as weaponIncline.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class WeaponInclineBaseBinding extends ViewDataBinding {

    @NonNull
    public final SwitchCompat weaponIncline;

    /**
     * The parameter is named switch_ because switch is a Java keyword.
     */
    public WeaponInclineBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SwitchCompat switch_) {
        super(_bindingComponent, _root, _localFieldCount);
        this.weaponIncline = switch_;
    }
}
