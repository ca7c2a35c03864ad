/*
 * Load status carrying either a Long progress value or an optional error.
 */
package app.devices

sealed class LoadState2 {
    data class Loading(val progress: Long) : LoadState2()
    data class Error(val error: Throwable?) : LoadState2()
}
