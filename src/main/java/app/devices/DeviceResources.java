/*
 * Holds one int constant, assigned once in the static initializer.
 */
package app.devices;

public final class DeviceResources {

    public static final int devices;

    static {
        devices = 2131755008;
    }

}
