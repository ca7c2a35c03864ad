/*
 * Declares a data-binding base that keeps two material buttons from a layout; the title and
 * message text views passed to the constructor are not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonPairBinding2 extends ViewDataBinding {

    @NonNull
    public final MaterialButton cancel;
    @NonNull
    public final MaterialButton logout;

    /**
     * cancel receives the view passed as positive and logout the one passed as negative, so
     * callers must pass the buttons in that order.
     */
    public ButtonPairBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton positive, MaterialButton negative, TextView titleView, TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = positive;
        this.logout = negative;
    }
}
