/*
 * Lets result types expose an optional error through one property.
 */
package app.ui.devicedetail

interface ErrorProvider {
	val error: Throwable?
}
