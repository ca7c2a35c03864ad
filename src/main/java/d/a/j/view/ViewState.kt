/*
 * Models media player view states as singleton objects, so states compare by identity and a when
 * over ViewState can be exhaustive. Callers test the marker interfaces before acting.
 */
package d.a.j.view

/**
 * Each state lists what it allows through marker interfaces, checked with is, e.g. state is
 * CanRelease.
 */
sealed class ViewState {

    /**
     * Idle carries no marker, so it allows no operation, not even release.
     */
    object Idle : ViewState() {}

    /**
     * The only state that can prepare.
     */
    object Initialized : ViewState(),
        CanPrepare,
        CanReset,
        CanRelease {}

    /**
     * Error allows only reset and release, so leaving it goes through one of those.
     */
    object Error : ViewState(),
        CanReset,
        CanRelease {}

    object End : ViewState(),
        CanRelease {}

    object Preparing : ViewState(),
        CanRelease {}

    /**
     * Prepared, Started, Paused and PlaybackCompleted all allow start, stop, seek, reset and
     * release; only Started and PlaybackCompleted also allow pause.
     */
    object Prepared : ViewState(),
        CanSeekTo,
        CanStart,
        CanStop,
        CanReset,
        CanRelease {}

    object Started : ViewState(),
        CanPause,
        CanSeekTo,
        CanStart,
        CanStop,
        CanReset,
        CanRelease {}

    object Paused : ViewState(),
        CanSeekTo,
        CanStart,
        CanStop,
        CanReset,
        CanRelease {}

    object PlaybackCompleted : ViewState(),
        CanPause,
        CanSeekTo,
        CanStart,
        CanStop,
        CanReset,
        CanRelease {}

    interface CanPrepare

    interface CanStart

    interface CanPause

    interface CanSeekTo

    interface CanStop

    interface CanReset

    interface CanRelease
}
