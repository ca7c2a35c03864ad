/*
 * Unchecked exception that carries only a message, with no cause.
 */
package app.load.error;

public final class LoadManagerException extends RuntimeException {
  public LoadManagerException(String message) {
    super(message);
  }
}
