/*
 * Navigation actions out of the connect flow: an argument-free one built by toConnection, and
 * NavigateToConnectedAction, which carries a required device serial. The action stores the serial
 * in its argument map at construction, rejecting null. getArguments copies it into a Bundle under
 * the key deviceSerial, the same key that ConnectFragmentArgs.fromBundle reads. Equality and
 * hashing cover both the serial and the action id.
 */
package app.ui.navigation.connect;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.yukon.streamvision2.R;

import java.util.HashMap;

public class ConnectDirections {

    @NonNull
    public static NavDirections toConnection() {
        return new ActionOnlyNavDirections(R.id.navigate_to_connection);
    }

    @NonNull
    public static NavigateToConnectedAction toConnected(@NonNull String deviceSerial) {
        return new NavigateToConnectedAction(deviceSerial);
    }

    public static class NavigateToConnectedAction implements NavDirections {
        @SuppressWarnings("unchecked")
        public final HashMap arguments = new HashMap();

        public NavigateToConnectedAction(@NonNull String deviceSerial) {
            // The check runs at run time because the @NonNull annotation alone does not stop a
            // null.
            if (deviceSerial == null) {
                throw new IllegalArgumentException("Argument \"deviceSerial\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("deviceSerial", deviceSerial);
        }

        @Override
        public int getActionId() {
            return R.id.navigate_to_connected;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The constructor always stores this key, so the branch writes the serial unless the
            // entry was later removed from the public map; an empty serial is passed on unchanged.
            if (arguments.containsKey("deviceSerial")) {
                String deviceSerial = (String) arguments.get("deviceSerial");
                __result.putString("deviceSerial", deviceSerial);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getDeviceSerial() {
            return (String) arguments.get("deviceSerial");
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || NavigateToConnectedAction.class != object.getClass()) {
                return false;
            }
            NavigateToConnectedAction that = (NavigateToConnectedAction) object;
            if (arguments.containsKey("deviceSerial") != that.arguments.containsKey("deviceSerial")) {
                return false;
            }
            // Plain String equality, so serials match only when their case matches too.
            if (getDeviceSerial() != null ? !getDeviceSerial().equals(that.getDeviceSerial()) : that.getDeviceSerial() != null) {
                return false;
            }
            // Compared last; it is the same constant for two instances of this class.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For example, serial "A" (String hash 65) gives 31*(31*1 + 65) + id = 2976 + id.
            result = 31 * result + (getDeviceSerial() != null ? getDeviceSerial().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "NavigateToConnected(actionId=" + getActionId() + "){"
                    + "deviceSerial=" + getDeviceSerial()
                    + "}";
        }
    }
}
