package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.shawnlin.numberpicker.NumberPicker;

/**
 * container is also the layout root in the implementation; languages is the only child exposed.
 */
public abstract class NumberPickerBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final NumberPicker languages;

    public NumberPickerBinding(final Object o, final View view, final int n, final LinearLayout container, final NumberPicker languages) {
        super(o, view, n);
        this.container = container;
        this.languages = languages;
    }
}
