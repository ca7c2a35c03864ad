/*
 * Base for a player-controls binding whose constructor receives eleven views, among them time
 * labels, a play button, two seek bars, a texture view and a timeline, but declares no fields to
 * hold them.
 */
package app.ui.binding;

import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import by.pellarex.streamvision.widget.DualRingProgress;
import by.pellarex.streamvision.widget.PlaybackSpeedController;
import by.pellarex.streamvision.widget.ShadowedRangeSeekBar;
import by.pellarex.streamvision.widget.TimeLineView;

public abstract class PlayerControlsBindingBase extends ViewDataBinding {
  public PlayerControlsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currentTimeView, TextView durationView,
      DualRingProgress loadingProgress, AppCompatImageView playButton,
      PlaybackSpeedController speedController, AppCompatSeekBar seekBar,
      ShadowedRangeSeekBar rangeSeekBar, TextureView textureView,
      ConstraintLayout controlsLayout, FrameLayout overlayLayout,
      TimeLineView timeLineView) {
    // Only the binding component, root and local field count reach ViewDataBinding, and the view
    // arguments are not stored here.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
