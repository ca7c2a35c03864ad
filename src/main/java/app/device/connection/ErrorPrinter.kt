/*
 * Error listener that prints each throwable's stack trace to standard error.
 */
package app.device.connection

object ErrorPrinter : ((Throwable) -> Unit) {

    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
