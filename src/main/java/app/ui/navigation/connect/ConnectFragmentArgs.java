/*
 * Reads the required deviceSerial string of the connect screen from a Bundle and keeps it for
 * typed access. fromBundle throws IllegalArgumentException if the key is missing or holds null. An
 * empty string passes. equals and hashCode use only the serial.
 */
package app.ui.navigation.connect;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ConnectFragmentArgs implements NavArgs {
    @SuppressWarnings("unchecked")
    public final HashMap arguments = new HashMap();


    @SuppressWarnings("unchecked")
    @NonNull
    public static ConnectFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ConnectFragmentArgs __result = new ConnectFragmentArgs();
        bundle.setClassLoader(ConnectFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("deviceSerial")) {
            // getString returns null when the stored value is not a String, so a wrongly typed
            // value ends in the null-value exception rather than a cast error.
            String deviceSerial = bundle.getString("deviceSerial");
            if (deviceSerial == null) {
                throw new IllegalArgumentException("Argument \"deviceSerial\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("deviceSerial", deviceSerial);
        } else {
            throw new IllegalArgumentException("Required argument \"deviceSerial\" is missing and does not have an android:defaultValue");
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
        if (object == null || ConnectFragmentArgs.class != object.getClass()) {
            return false;
        }
        ConnectFragmentArgs that = (ConnectFragmentArgs) object;
        if (arguments.containsKey("deviceSerial") != that.arguments.containsKey("deviceSerial")) {
            return false;
        }
        // Plain String equality, so the match is case-sensitive.
        if (getDeviceSerial() != null ? !getDeviceSerial().equals(that.getDeviceSerial()) : that.getDeviceSerial() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Equals 31 plus the serial's String hash, or 31 when the serial is absent.
        result = 31 * result + (getDeviceSerial() != null ? getDeviceSerial().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ConnectFragmentArgs{"
                + "deviceSerial=" + getDeviceSerial()
                + "}";
    }
}
