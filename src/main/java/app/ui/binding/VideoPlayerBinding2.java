/*
 * Abstract binding for a video player screen. It exposes a toolbar and a video player view and
 * holds a thumbnail view model in a public field that the subclass assigns and reads when filling
 * the toolbar.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.gallery.viewer.ThumbnailViewModel;
import by.pellarex.streamvision.widget.VideoPlayerView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class VideoPlayerBinding2 extends ViewDataBinding {
  public final MaterialToolbar toolbar;

  public final VideoPlayerView videoPlayer;

  public ThumbnailViewModel mViewModel;

  public VideoPlayerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialToolbar toolbar, VideoPlayerView videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.videoPlayer = videoPlayer;
  }
}
