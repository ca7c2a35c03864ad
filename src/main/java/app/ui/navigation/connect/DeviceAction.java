/*
 * Lists five device actions; their declaration order fixes their ordinals.
 */
package app.ui.navigation.connect;

public enum DeviceAction {
    DISCONNECT, VIEWFINDER, STORAGE, DELETE, CONNECT
}
