package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

/**
 * Base holding the support screen's icons, dividers, progress bar and texts.
 */
public abstract class SupportBindingBase extends ViewDataBinding {
  public final TextView descriptionView;
  public final AppCompatImageView firstIcon;
  public final AppCompatImageView secondIcon;
  public final View firstDivider;
  public final AppCompatImageView thirdIcon;
  public final ContentLoadingProgressBar progressBar;
  public final AppCompatImageView fourthIcon;
  public final View secondDivider;
  public final AppCompatImageView fifthIcon;
  public final TextView titleView;
  /**
   * titleView is the second argument but the last field assigned. Callers follow the argument
   * order, not the field order. Several arguments share AppCompatImageView, so a swap still
   * compiles.
   */
  public SupportBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionView, TextView titleView, AppCompatImageView firstIcon,
      AppCompatImageView secondIcon, View firstDivider, AppCompatImageView thirdIcon,
      ContentLoadingProgressBar progressBar, AppCompatImageView fourthIcon, View secondDivider,
      AppCompatImageView fifthIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionView = descriptionView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.firstDivider = firstDivider;
    this.thirdIcon = thirdIcon;
    this.progressBar = progressBar;
    this.fourthIcon = fourthIcon;
    this.secondDivider = secondDivider;
    this.fifthIcon = fifthIcon;
    this.titleView = titleView;
  }
}
