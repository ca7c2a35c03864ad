package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the gallery file item (item_gallery_file): thumbnail, borders, labels, duration and progress.
 */
public abstract class SupportBindingBase extends ViewDataBinding {
  public final TextView description;
  public final AppCompatImageView imageLabel;
  public final AppCompatImageView secondIcon;
  public final View newBorder;
  public final AppCompatImageView playButton;
  public final ContentLoadingProgressBar progress;
  public final AppCompatImageView selection;
  public final View selectionBorder;
  public final AppCompatImageView thumbnail;
  public final TextView duration;
  /**
   * duration is the second argument but the last field assigned. Callers follow the argument
   * order, not the field order. Several arguments share AppCompatImageView, so a swap still
   * compiles.
   */
  public SupportBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, TextView duration, AppCompatImageView imageLabel,
      AppCompatImageView secondIcon, View newBorder, AppCompatImageView playButton,
      ContentLoadingProgressBar progress, AppCompatImageView selection, View selectionBorder,
      AppCompatImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.imageLabel = imageLabel;
    this.secondIcon = secondIcon;
    this.newBorder = newBorder;
    this.playButton = playButton;
    this.progress = progress;
    this.selection = selection;
    this.selectionBorder = selectionBorder;
    this.thumbnail = thumbnail;
    this.duration = duration;
  }
}
