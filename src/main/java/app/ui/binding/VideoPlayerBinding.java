/*
 * Base binding that exposes one VideoPlayerView, handed in by a subclass constructor, and
 * otherwise defers to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import by.pellarex.streamvision.widget.VideoPlayerView;

public abstract class VideoPlayerBinding extends ViewDataBinding {
    public final VideoPlayerView videoPlayer;

    public VideoPlayerBinding(final Object o, final View view, final int n, final VideoPlayerView videoPlayer) {
        super(o, view, n);
        this.videoPlayer = videoPlayer;
    }
}
