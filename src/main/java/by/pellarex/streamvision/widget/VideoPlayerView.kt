/*
 * Plays one video from videoUri on a TextureView with a play button, a timeline, an optional speed
 * control and, when the styled trimMode attribute is set, a range bar for choosing trim bounds.
 * When the texture becomes available, prepareMediaPlayer builds a new MediaPlayer and prepares it
 * asynchronously. onPrepared then fills in the times and attaches the surface, and from there the
 * play button drives startPlayback and pausePlayback. Most player calls are guarded by checks on
 * playerState, which each step updates, so a call made in an unsuitable state is skipped. Progress
 * is shown as a 0–100 percentage and is sampled through a LoopedHandler built with a 250 ms
 * interval; close tears the player down and ends in End.
 */
package by.pellarex.streamvision.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.PowerManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import app.log.Logger
import app.log.MessagePresenter
import app.log.SnackbarManager
import app.ui.util.formatDuration
import d.a.j.view.ViewState
import by.pellarex.streamvision.ui.base.DelayedHandler
import by.pellarex.streamvision.ui.base.LoopedHandler
import com.yukon.streamvision2.R

import com.innovattic.rangeseekbar.RangeSeekBar

import kotlinx.coroutines.flow.StateFlow

import java.io.Closeable

/**
 * The owner calls close to release the player. The view prepares itself when its own texture
 * appears, so videoUri must be set before that happens.
 */
class VideoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), Closeable {

    /**
     * Read by prepareMediaPlayer. close clears it, so reusing the view needs a new assignment.
     */
    var videoUri: Uri? = null

    /**
     * Read once in init from index 0 of the styleable. In trim mode the speed control stays hidden
     * and the range bar and timeline view are shown.
     */
    private val trimMode: Boolean
    var errorListener: ((Throwable?) -> Unit)? = null
    var controlsVisibilityListener: ((Boolean) -> Unit)? = null
    var videoPreparedListener: (() -> Unit)? = null
    /**
     * Receives the range bar's left and right values, in the same percent units as progress.
     */
    var trimRangedChanged: ((Int, Int) -> Unit)? = null

    /**
     * Only this view changes it; other code can read it to see what the player can currently do.
     */
    var playerState: ViewState = ViewState.Idle
        private set
    /**
     * Replaced on every prepareMediaPlayer call after the old one is released. Because it is
     * lateinit, any method that reads it before the first texture callback throws.
     */
    private lateinit var mediaPlayer: MediaPlayer

    /**
     * Set in startPlayback and cleared on pause, completion and close. It carries position and
     * duration pairs in milliseconds.
     */
    private var progressHandler: LoopedHandler<Pair<Int, Int>>? = null
    /**
     * Optional; when it is absent, isPlayable treats the connection as up.
     */
    private var internetStatus: StateFlow<Boolean>? = null
    /**
     * Kept so attachSurface can wrap it in a Surface once the player is prepared; close releases
     * it.
     */
    private var surfaceTexture: SurfaceTexture? = null
    private val surface: TextureView by lazy { findViewById(R.id.surface) }
    private val progress: AppCompatSeekBar by lazy { findViewById(R.id.progress) }
    private val timeline: ConstraintLayout by lazy { findViewById(R.id.timeline) }
    private val playButton: AppCompatImageView by lazy { findViewById(R.id.playButton) }
    private val currentTime: TextView by lazy { findViewById(R.id.currentTime) }
    private val durationTime: TextView by lazy { findViewById(R.id.duration) }
    private val loadingIndicator: DualRingProgress by lazy { findViewById(R.id.loadingIndicator) }
    private val playbackSpeedControl: PlaybackSpeedController by lazy { findViewById(R.id.playbackSpeedControl) }
    /**
     * Set by updateSpeedControlVisibility and read by showControls, so showing the controls again
     * brings back the speed control only for clips that qualified.
     */
    private var speedControlRequired = false
    /**
     * Stored so that a speed chosen before playback is applied in startPlayback.
     */
    private var playbackSpeed: Float = 1F
    val trimRange: RangeSeekBar by lazy { findViewById(R.id.rangeBar) }
    val timeLineView: TimeLineView by lazy { findViewById(R.id.timelineView) }

    fun setInternetStatus(internetStatus: StateFlow<Boolean>) {
        this.internetStatus = internetStatus
    }

    fun setPlaybackSpeed(speedMultiplier: Float) {
        playbackSpeed = speedMultiplier

        // Outside Started the speed is only stored, and startPlayback applies it once the player
        // starts.
        if (playerState !is ViewState.Started) {
            return
        }

        // Reads the current parameters, changes only the speed and writes them back.
        with(mediaPlayer) {
            playbackParams = playbackParams.setSpeed(speedMultiplier)
        }

    }

    /**
     * Duration is in milliseconds, so it is divided by 1000 and compared with the controller's
     * largest multiplier. A 3000 ms clip gives 3 and shows the control only if that multiplier is
     * below 3. In trim mode this does nothing and the control stays hidden.
     */
    private fun updateSpeedControlVisibility() {
        if (!trimMode) {
            val playable = mediaPlayer.duration.toLong() / 1000 > playbackSpeedControl.getMaxSpeedMultiplier()
            playbackSpeedControl.isVisible = playable
            speedControlRequired = playable
        }
    }

    /**
     * Converts the left thumb, a percentage, into milliseconds: thumb 25 on an 80000 ms video
     * gives 25 / 100 × 80000 = 20000. Needs a player that has been created.
     */
    fun getTrimStartTime(): Long {
        return (trimRange.minThumbValue.toFloat() / 100 * mediaPlayer.duration).toLong()
    }

    /**
     * Same conversion for the right thumb: 75 on 80000 ms gives 60000.
     */
    fun getTrimEndTime(): Long {
        return (trimRange.maxThumbValue.toFloat() / 100 * mediaPlayer.duration).toLong()
    }

    /**
     * Built on first use. The block hides the controls with a fade only if playback is still
     * Started when it runs, so a pause in between keeps them visible.
     */
    private val controlsFadingHandler by lazy {
        DelayedHandler(delayMillis = 1500L) {
            if (playerState is ViewState.Started) {
                hidePlayButton(true)
            }
        }
    }

    /**
     * Hides the play button, the timeline and the speed control, then tells the listener. Only the
     * button fades on the animated path; the timeline and speed control go at once.
     */
    private fun hidePlayButton(animated: Boolean = false) {
        // Clears any fade still running before a new one is set up or the button is hidden
        // directly.
        playButton.clearAnimation()

        if (animated) {
            AlphaAnimation(1F, 0F).apply {
                interpolator = DecelerateInterpolator()
                duration = 300L
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation) {
                    }

                    override fun onAnimationStart(animation: Animation) {
                    }

                    // Alpha goes back to 1 after hiding, so the button is opaque the next time it
                    // is shown.
                    override fun onAnimationEnd(animation: Animation) {
                        playButton.visibility = View.GONE
                        playButton.alpha = 1F
                    }

                })
            }.let {
                AnimationSet(false).apply {
                    addAnimation(it)
                    playButton.animation = this
                }
            }
        } else {
            playButton.visibility = View.GONE
            playButton.alpha = 1F
        }
        timeline.visibility = View.GONE
        playbackSpeedControl.isVisible = false
        controlsVisibilityListener?.invoke(false)
    }

    /**
     * Inflates the layout before any lazy view lookup, reads trimMode, then wires the listeners.
     * The player itself is created later, from the texture callback.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_video_edit_player, this, true)

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.VideoPlayerView)
        trimMode = attributes.getBoolean(0, false)
        attributes.recycle()

        playbackSpeedControl.reset(true)
        // Each value chosen in the controller goes through setPlaybackSpeed, which stores it and
        // applies it only while Started.
        playbackSpeedControl.playbackSpeedChangeListener = object : PlaybackSpeedController.OnSpeedChangeListener {
            override fun onSpeedChanged(value: Int) {
                setPlaybackSpeed(value.toFloat())
            }
        }

        if (trimMode) {
            applyTrimStyle()
        }

        surface.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            // Every time a texture becomes available a new player is prepared. prepareMediaPlayer
            // throws if the previous one is still Preparing.
            override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
                this@VideoPlayerView.surfaceTexture = texture
                prepareMediaPlayer()
            }

            override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) = Unit

            // Returning false leaves releasing the texture to this view, which does it in close.
            override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
                return false
            }

            override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {
                this@VideoPlayerView.surfaceTexture = texture
            }
        }

        progress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Progress is a percentage. On a 120000 ms video, a drag to 40 seeks to 120000 × 40 /
            // 100 = 48000 ms. Both user and programmatic changes are then kept inside the trim
            // thumbs.
            override fun onProgressChanged(seekBar: SeekBar?, value: Int, fromUser: Boolean) {
                if (fromUser) {
                    seekPlayerTo(mediaPlayer.duration * value / 100)
                }

                // Snapping sets progress again, which calls this listener with fromUser false, so
                // no further seek follows.
                if (trimRange.minThumbValue > value) {
                    pauseForScrubbing()
                    progress.progress = trimRange.minThumbValue
                }

                if (trimRange.maxThumbValue < value) {
                    pauseForScrubbing()
                    progress.progress = trimRange.maxThumbValue
                }
            }

            // Pausing also stops the poller, so the poller does not move the thumb while it is
            // being dragged.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                pauseForScrubbing()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
        })

        // A tap on the view toggles the controls. Visible ones are hidden at once and any pending
        // fade is cancelled; hidden ones are shown and the fade is posted.
        setOnClickListener {
            if (playButton.isVisible) {
                controlsFadingHandler.cancel()
                hidePlayButton()
            } else {
                showControls()
                controlsFadingHandler.postQuery("")
            }
        }

        // Outside states that can pause or start, this only shows a message. Pausing cancels the
        // fade so the controls stay up, while starting posts it.
        playButton.setOnClickListener {
            if (!isPlayable()) return@setOnClickListener

            if (mediaPlayer.isPlaying) {
                pausePlayback()
                controlsFadingHandler.cancel()
            } else {
                startPlayback()
                controlsFadingHandler.postQuery("")
            }
        }

        // Controls stay hidden until attachSurface shows them after preparation.
        playButton.isVisible = false
        timeline.isVisible = false
    }

    /**
     * Called from init in trim mode. Turns the progress bar into a bare cursor over the range bar
     * and timeline view and hides the time labels.
     */
    fun applyTrimStyle() {
        progress.thumb = ContextCompat.getDrawable(context, R.drawable.video_edit_cursor_thumb)
        progress.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        progress.progressTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        progress.progressBackgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        progress.thumbTintList = null

        playbackSpeedControl.isVisible = false
        currentTime.isVisible = false
        durationTime.isVisible = false
        trimRange.isVisible = true
        timeLineView.isVisible = true

        trimRange.setSeekBarChangeListener(object : RangeSeekBar.SeekBarChangeListener {
            override fun onStartedSeeking() {
            }

            override fun onStoppedSeeking() {
            }

            // Ignored once closed. If the cursor falls outside the new range, playback pauses and
            // the cursor moves to the nearest edge; for example, left 30 on a 60000 ms video seeks
            // to 18000 ms. The owner is told of every change.
            override fun onValueChanged(leftValue: Int, rightValue: Int) {
                if (playerState is ViewState.End) return

                if (progress.progress < leftValue) {
                    pauseForScrubbing()
                    seekPlayerTo(mediaPlayer.duration * leftValue / 100)
                    progress.progress = leftValue
                } else if (progress.progress > rightValue) {
                    pauseForScrubbing()
                    seekPlayerTo(mediaPlayer.duration * rightValue / 100)
                    progress.progress = rightValue
                }
                trimRangedChanged?.invoke(leftValue, rightValue)
            }
        })
    }

    /**
     * Pauses only when the state allows it and the player reports that it is playing, but always
     * shows the controls.
     */
    fun pauseForScrubbing() {
        if (playerState is ViewState.CanPause) {
            if (mediaPlayer.isPlaying) {
                pausePlayback()
            }
        }
        showControls()
    }

    /**
     * Needs videoUri and a surface texture. Releases any earlier player, sets the data source,
     * configures wake mode, audio and listeners, then hands off to preparePlayer. A data source
     * failure ends in Error and handleError instead.
     */
    fun prepareMediaPlayer() {
        // Preparing is the state set right after prepareAsync, so a second prepare before preparation
        // ends throws.
        if (playerState is ViewState.Preparing) throw IllegalStateException("Player is already preparing")

        if (::mediaPlayer.isInitialized) {
            mediaPlayer.release()
        }
        mediaPlayer = MediaPlayer()
        try {
            Logger.tag("VideoPlayerView").info("trying to load $videoUri")
            // With no URI the method returns here, leaving a new player with no source and
            // playerState unchanged.
            mediaPlayer.setDataSource(context, videoUri ?: return)
        } catch (e: Exception) {
            playerState = ViewState.Error
            handleError(e)
            Logger.tag("VideoPlayerView").exception(e, "failed to setDataSource")
            return
        }

        with(mediaPlayer) {
            // The player holds this wake lock while it plays, which needs the WAKE_LOCK
            // permission.
            setWakeMode(context, PowerManager.FULL_WAKE_LOCK)

            // Set only after setDataSource succeeded; preparePlayer later checks CanPrepare
            // against this state.
            playerState = ViewState.Initialized

            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .build()
            )

            // Hidden again by attachSurface, handleError or a prepareAsync failure.
            loadingIndicator.show()

            setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                override fun onPrepared(mp: MediaPlayer?) {
                    Logger.tag("VideoPlayerView").debug("prepared")
                    playerState = ViewState.Prepared
                    currentTime.text = 0L.formatDuration()
                    durationTime.text = mediaPlayer.duration.toLong().formatDuration()
                    updateSpeedControlVisibility()
                    // The surface is attached only after the state becomes Prepared, because
                    // attachSurface checks for it.
                    attachSurface()
                    videoPreparedListener?.invoke()
                }
            })

            // Stops the poller, rewinds when the state allows a seek, pins the bar at 100 and the
            // time at the full duration, and switches to the play icon.
            setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                override fun onCompletion(player: MediaPlayer) {
                    playerState = ViewState.PlaybackCompleted
                    progressHandler?.stop()
                    progressHandler = null
                    if (playerState is ViewState.CanSeekTo) {
                        mediaPlayer.seekTo(0)
                    }
                    progress.progress = 100
                    currentTime.text = player.duration.toLong().formatDuration()
                    playButton.setImageResource(R.drawable.ic_play)
                    showControls()
                }
            })

            setOnBufferingUpdateListener(object : MediaPlayer.OnBufferingUpdateListener {
                override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
                    Logger.debug("progress video", "Buffering:" + percent + "%")
                    // percent is the buffered share of the stream, shown on the secondary track in
                    // the same 0–100 units.
                    progress.secondaryProgress = percent
                }
            })

            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            setOnErrorListener(object : MediaPlayer.OnErrorListener {
                override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
                    Logger.tag("VideoPlayerView").error("error while performing async operation in media player")
                    playerState = ViewState.Error
                    handleError()
                    return true
                }
            })
            preparePlayer(this)
        }
    }

    /**
     * Clears the URI and listeners, then steps down by state: rewind and zero the bar while
     * seekable, detach the seek listener, stop while stoppable, release and mark End, and finally
     * free the texture and the poller.
     */
    override fun close() {
        Logger.tag("VideoPlayerView").debug("Releasing player")

        videoUri = null
        errorListener = null
        controlsVisibilityListener = null
        trimRangedChanged = null

        if (playerState is ViewState.CanSeekTo) {
            mediaPlayer.seekTo(0)
            progress.progress = 0
            currentTime.text = 0L.formatDuration()
        }

        progress.setOnSeekBarChangeListener(null)

        if (playerState is ViewState.CanStop) {
            // pausePlayback also stops the poller and the fade and switches the icon before stop
            // is called.
            pausePlayback()
            mediaPlayer.stop()
        }

        if (playerState is ViewState.CanRelease) {
            mediaPlayer.release()
            // End after release makes handleError and trim range changes no-ops on the
            // released player.
            playerState = ViewState.End
        }
        surfaceTexture?.release()
        progressHandler?.stop()
        progressHandler = null
    }

    /**
     * Resets the player and notifies errorListener unless the view is closed. The loading
     * indicator is hidden in both cases.
     */
    fun handleError(error: Throwable? = null) {
        if (playerState !is ViewState.End) {
            resetPlayer()
            errorListener?.invoke(error)
        }
        loadingIndicator.hide()
    }

    fun getVideoPlayerContext(): Context = context

    /**
     * Moves to Paused, stops the poller and the fade, and switches to the play icon.
     */
    private fun pausePlayback() {
        mediaPlayer.pause()
        playerState = ViewState.Paused
        progressHandler?.stop()
        progressHandler = null
        controlsFadingHandler.cancel()
        playButton.setImageResource(R.drawable.ic_play)
    }

    /**
     * prepareAsync returns at once, and onPrepared or onError moves the state on later. Outside
     * CanPrepare nothing happens.
     */
    fun preparePlayer(mediaPlayer: MediaPlayer) {
        if (playerState is ViewState.CanPrepare) {
            try {
                Logger.tag("VideoPlayerView").debug("State: CanPrepare. Calling prepareAsync()")
                mediaPlayer.prepareAsync()
                // This state marks the player as preparing until onPrepared sets Prepared.
                playerState = ViewState.Preparing
            } catch (e: Exception) {
                Logger.tag("VideoPlayerView").exception(e, "prepareAsync failed")
                playerState = ViewState.Error
                loadingIndicator.hide()
                errorListener?.invoke(e)
            }
        }
    }

    /**
     * Returns the player to Idle after a reset when the state allows one.
     */
    fun resetPlayer() {
        if (playerState is ViewState.CanReset) {
            mediaPlayer.reset()

            // Error survives a reset, so isPlayable keeps showing the error message.
            if (playerState !is ViewState.Error) {
                playerState = ViewState.Idle
            }
        }
    }

    private fun startPlayback() {
        // Only shows the matching message; playback setup continues regardless of the result
        isPlayable()

        // Position and duration are turned into a percentage: 30000 of 120000 ms gives 30000 /
        // 120000 × 100 = 25.
        progressHandler = LoopedHandler<Pair<Int, Int>>(250L, {
            it?.let {
                val newProgress = it.first.toFloat() / it.second * 100
                Logger.debug(
                    "progress video",
                    "current: ${it.first}; duration: ${it.second}; newProgress: $newProgress"
                )

                progress.progress = newProgress.toInt()
                currentTime.text = it.first.toLong().formatDuration()
            }
        }).also {
            it.start {
                // This block reads the player; the callback above receives the pair and updates
                // the bar and the time.
                mediaPlayer.currentPosition to mediaPlayer.duration
            }
        }

        playButton.setImageResource(R.drawable.ic_pause)

        // The poller has already started above. Started here lets later setPlaybackSpeed calls
        // reach the player directly.
        if (playerState is ViewState.CanStart) {
            // The stored speed is applied right after start, so a speed chosen while paused takes
            // effect now.
            mediaPlayer.start()
            playerState = ViewState.Started
            with(mediaPlayer) {
                playbackParams = playbackParams.setSpeed(playbackSpeed)
            }
        }
    }

    /**
     * Skipped outside seekable states. The label shows the position the player reports after the
     * seek call.
     */
    private fun seekPlayerTo(millis: Int) {
        if (playerState is ViewState.CanSeekTo) {
            mediaPlayer.seekTo(millis)
            currentTime.text = mediaPlayer.currentPosition.toLong().formatDuration()
        }
    }

    /**
     * Needs both the Prepared state and a texture; otherwise nothing happens and the controls stay
     * hidden. It then hides the loader, shows the controls and rewinds to the start.
     */
    private fun attachSurface() {
        val localTexture = surfaceTexture

        if (playerState is ViewState.Prepared && localTexture != null) {
            mediaPlayer.setSurface(Surface(localTexture))
            loadingIndicator.hide()
            timeline.isVisible = true
            playButton.isVisible = true

            if (playerState is ViewState.CanSeekTo) {
                mediaPlayer.seekTo(0)
            }
        }
    }

    /**
     * Makes the play button fully opaque and shows the timeline. The speed control comes back only
     * outside trim mode and only if updateSpeedControlVisibility allowed it.
     */
    private fun showControls() {
        playButton.apply {
            alpha = 1F
            isVisible = true
        }
        timeline.isVisible = true
        if (!trimMode) {
            playbackSpeedControl.isVisible = speedControlRequired
        }
        controlsVisibilityListener?.invoke(true)
    }

    /**
     * Returns true only in states that can pause or start. Otherwise it shows a message: the video
     * error text in Error, or a not-prepared or no-internet message depending on internetStatus.
     */
    private fun isPlayable(): Boolean {
        when (playerState) {
            is ViewState.Error -> {
                SnackbarManager.getInstance().showErrorMessage(null, R.string.gallery_media_video_error, MessagePresenter.Duration.DEFAULT, null)
            }

            is ViewState.CanPause -> return true
            is ViewState.CanStart -> return true

            else -> {
                // With no status flow, or one that reports a connection, the video is taken to be
                // still loading.
                if (internetStatus == null || internetStatus!!.value) {
                    SnackbarManager.getInstance().showSuccessMessage(null, R.string.gallery_media_video_not_prepared, MessagePresenter.Duration.DEFAULT, null)
                } else
                    SnackbarManager.getInstance().showErrorMessage(null, R.string.alert_no_internet, MessagePresenter.Duration.DEFAULT, null)
            }
        }
        // Error and every not-yet-prepared state end here, so the caller does nothing.
        return false
    }
}
