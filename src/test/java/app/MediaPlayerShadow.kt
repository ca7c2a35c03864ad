package app

import android.media.MediaPlayer
import android.media.PlaybackParams
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * Robolectric's MediaPlayer plus the playback parameters (speed) that Android's player keeps and
 * Robolectric's leaves to native code (robolectric.properties applies it to every test).
 */
@Implements(MediaPlayer::class)
class MediaPlayerShadow : ShadowMediaPlayer() {
    private var params: PlaybackParams = PlaybackParams().setSpeed(1f)

    @Implementation
    protected fun getPlaybackParams(): PlaybackParams = params

    @Implementation
    protected fun setPlaybackParams(params: PlaybackParams) {
        this.params = params
    }
}
