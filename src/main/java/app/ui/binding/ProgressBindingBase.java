package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding base keeping the progress bar and content layout as final views, plus a mutable
 * progressValue. The constructor does not set progressValue, so it starts null and readers have to
 * allow for that.
 */
public abstract class ProgressBindingBase extends ViewDataBinding {
  public final ContentLoadingProgressBar progressBar;
  public final ConstraintLayout contentLayout;
  public Integer progressValue;
  public ProgressBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ContentLoadingProgressBar progressBar, ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
  }
}
