/*
 * Abstract binding base holding a title TextView and an action MaterialButton. A subclass
 * constructor passes both views after the binding component, root view and local field count are
 * forwarded to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class TextButtonBinding2 extends ViewDataBinding {

    public final TextView title;
    public final MaterialButton actionButton;
    public TextButtonBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView title, MaterialButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.actionButton = actionButton;
    }
}
