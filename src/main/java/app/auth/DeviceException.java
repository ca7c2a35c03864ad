/*
 * Checked exception type with no members or message of its own.
 */
package app.auth;

public final class DeviceException extends Exception {
}
