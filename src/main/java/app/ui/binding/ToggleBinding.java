/*
 * Data binding that keeps only a title TextView and a Boolean variable, visible, which a concrete
 * subclass sets through setVisible.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleBinding extends ViewDataBinding {
    public final TextView titleText;
    protected Boolean visible;
    /**
     * visible is a boxed Boolean, so this can return null until setVisible has assigned it.
     */
    public Boolean getVisible() {
      return visible;
    }

    /**
     * The contentRightGuideline and iconView arguments are accepted but not stored as fields.
     */
    public ToggleBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline contentRightGuideline,
                            AppCompatImageView iconView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setVisible(Boolean visible);
}
