/*
 * Contract for a device link: callers connect, disconnect and watch status changes through
 * LiveData.
 */
package app.device.connection;

import androidx.lifecycle.LiveData;

import by.pellarex.connection.device.DeviceStatus;

public interface DeviceConnection {

    LiveData<DeviceStatus> getDeviceStatus();

    void connect();

    void disconnect();

    /**
     * Set when the interface initializes; begin creates the holder's instance at that point and
     * always returns true.
     */
    boolean begun = begin();

    static boolean begin() {
        // loads the holder together with the interface
        ConnectionHolder holder = ConnectionHolder.instance;
        return true;
    }

    final class ConnectionHolder {
        public static final ConnectionHolder instance = new ConnectionHolder();
    }
}
