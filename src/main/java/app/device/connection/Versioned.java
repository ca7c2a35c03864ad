/*
 * Contract for objects that report an int version; begun is set when the interface initializes and
 * also creates VersionHolder's single instance.
 */
package app.device.connection;

public interface Versioned {

    int getVersion();

    boolean begun = begin();

    static boolean begin() {
        // loads the holder together with the interface
        VersionHolder holder = VersionHolder.instance;
        return true;
    }

    final class VersionHolder {
        public static final VersionHolder instance = new VersionHolder();

    }
}
