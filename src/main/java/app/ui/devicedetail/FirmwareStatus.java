/*
 * Enumerates three firmware states: not yet checked, available for download, and ready to be
 * installed.
 */
package app.ui.devicedetail;

public enum FirmwareStatus {
    NOT_CHECKED,
    AVAILABLE_FOR_DOWNLOAD,
    READY_TO_BE_INSTALLED
}
