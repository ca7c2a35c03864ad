/*
 * A zero-argument callback that does nothing, passed where a callback is required.
 */
package by.pellarex.streamvision.ui.device.connect

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
