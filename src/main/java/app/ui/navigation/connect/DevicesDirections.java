/*
 * Navigation actions from the devices list: ManualToConnectAction, which carries a required device
 * serial, and an argument-free action built by toSupportDevices. The serial is checked for null at
 * construction and stored in the argument map. getArguments copies it into the Bundle under
 * deviceSerial when the navigation library calls it. equals and hashCode cover the serial and the
 * constant action id.
 */
package app.ui.navigation.connect;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.yukon.streamvision2.R;

import java.util.HashMap;

public class DevicesDirections {

    @NonNull
    public static ManualToConnectAction toManualToConnect(@NonNull String deviceSerial) {
        return new ManualToConnectAction(deviceSerial);
    }

    @NonNull
    public static NavDirections toSupportDevices() {
        return new ActionOnlyNavDirections(R.id.devices_to_supportDevicesActivity);
    }

    public static class ManualToConnectAction implements NavDirections {
        @SuppressWarnings("unchecked")
        public final HashMap arguments = new HashMap();

        public ManualToConnectAction(@NonNull String deviceSerial) {
            // The check runs at run time because the @NonNull annotation does not stop a null by
            // itself.
            if (deviceSerial == null) {
                throw new IllegalArgumentException("Argument \"deviceSerial\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("deviceSerial", deviceSerial);
        }

        @Override
        public int getActionId() {
            return R.id.manualToConnect;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The constructor always stores this key, so the serial reaches the Bundle unless the
            // entry was removed from the public map afterwards.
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
            if (object == null || ManualToConnectAction.class != object.getClass()) {
                return false;
            }
            ManualToConnectAction that = (ManualToConnectAction) object;
            if (arguments.containsKey("deviceSerial") != that.arguments.containsKey("deviceSerial")) {
                return false;
            }
            // Plain String equality, so serials that differ only in case are not equal.
            if (getDeviceSerial() != null ? !getDeviceSerial().equals(that.getDeviceSerial()) : that.getDeviceSerial() != null) {
                return false;
            }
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
            return "ManualToConnect(actionId=" + getActionId() + "){"
                    + "deviceSerial=" + getDeviceSerial()
                    + "}";
        }
    }
}
