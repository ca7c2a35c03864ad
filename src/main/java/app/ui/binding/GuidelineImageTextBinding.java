/*
 * Declares a Guideline, an ImageView and a label TextView, plus two Boolean variables,
 * history-enabled and progress-visible, whose getters read the protected fields. The setters are
 * abstract, so a subclass decides how a change reaches the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineImageTextBinding extends ViewDataBinding {
    /**
     * Boxed Boolean, so it stays null until set; code reading it must handle null.
     */
    protected Boolean historyEnabled;
    public Boolean getHistoryEnabled() {
      return historyEnabled;
    }
    public final Guideline guideline;
    public final ImageView imageView;
    protected Boolean progressVisible;
    public Boolean getProgressVisible() {
      return progressVisible;
    }
    public final TextView label;

    public GuidelineImageTextBinding(final Object o, final View view, final int n, final Guideline guideline, final ImageView imageView, final TextView label) {
        super(o, view, n);
        this.guideline = guideline;
        this.imageView = imageView;
        this.label = label;
    }

    public abstract void setHistoryEnabled(final Boolean p0);

    public abstract void setProgressVisible(final Boolean p0);
}
