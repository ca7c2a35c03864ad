/*
 * Contract for a live device session. The read side exposes info as a StateFlow, the log as a
 * Flow, parameters as a LiveSet and events as LiveData. Writes go through setParameter and
 * sendCommand, each with an optional callback. The shorter sendCommand overloads fill in omitted
 * arguments through SessionDefaults, which always ends in the three-argument method, so
 * implementers need only that one.
 */
package app.device.connection;

import androidx.lifecycle.LiveData;

import by.pellarex.connection.DeviceLog;
import by.pellarex.connection.device.Command;
import by.pellarex.connection.device.Event;
import by.pellarex.connection.device.Info;
import by.pellarex.connection.device.LiveSet;
import by.pellarex.connection.device.parameters.Parameter;
import by.pellarex.connection.device.parameters.ParameterInfo;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.Pair;

public interface DeviceSession {

    StateFlow<Info> getInfo();

    Flow<DeviceLog> getLog();

    LiveSet<ParameterInfo.ValuedParam> getParams();

    void setParameter(Parameter param, Object value, ParameterCallback callback);

    void sendCommand(Command command, String value, CommandCallback callback);

    default void sendCommand(Command command) {
        // Mask 6 sets bits 2 and 4, so this becomes sendCommand(command, "", null).
        SessionDefaults.sendCommand(this, command, null, null, 6, null);
    }

    default void sendCommand(Command command, String value) {
        // Mask 4 clears only the callback; the given value, even null, is passed on unchanged.
        SessionDefaults.sendCommand(this, command, value, null, 4, null);
    }

    LiveData<Pair<Event, Object>> getEvents();

    void close();

    final class SessionDefaults {

        /**
         * Bit 1 is never read, so command always passes through as given; a non-null opts throws
         * before any default is applied.
         */
        public static void sendCommand(DeviceSession deviceSession, Command command, String value, CommandCallback callback, int defaultMask, Object opts) {
            if (opts != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendCommand");
            }
            if ((defaultMask & 2) != 0) {
                value = "";
            }
            if ((defaultMask & 4) != 0) {
                callback = null;
            }
            deviceSession.sendCommand(command, value, callback);
        }
    }
}
