package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonPairBinding extends ViewDataBinding {
    public final MaterialButton buttonA;
    public final MaterialButton buttonB;

    /**
     * Both TextViews are dropped. buttonA and buttonB are told apart only by their position.
     */
    public ButtonPairBinding(Object bindingComponent, View root, int localFieldCount,
                             MaterialButton buttonA, TextView view, MaterialButton buttonB,
                             TextView view2) {
        super(bindingComponent, root, localFieldCount);
        this.buttonA = buttonA;
        this.buttonB = buttonB;
    }
}
