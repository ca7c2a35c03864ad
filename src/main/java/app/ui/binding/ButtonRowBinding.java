/*
 * Abstract data-binding base for a row with a cancel button, a subtitle and a title. The
 * constructor takes all three views but exposes only the cancel button, as a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonRowBinding extends ViewDataBinding {

    public ButtonRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,  MaterialButton cancel
        ,  TextView subtitleView
        ,  TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
    }

    public final  MaterialButton cancel;

}
