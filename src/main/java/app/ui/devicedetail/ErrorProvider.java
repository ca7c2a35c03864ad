/*
 * Contract for any object that exposes a Throwable through getError.
 */
package app.ui.devicedetail;

public interface ErrorProvider {
    Throwable getError();
}
