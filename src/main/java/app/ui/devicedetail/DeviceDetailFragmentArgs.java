/*
 * Reads the required "deviceSerial" string from a navigation Bundle into the arguments map.
 * getDeviceSerial, equals, hashCode and toString all read from that map. A missing key or a null
 * value makes fromBundle throw IllegalArgumentException, so a holder returned from it always
 * carries a non-null serial.
 */
package app.ui.devicedetail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DeviceDetailFragmentArgs implements NavArgs {
  @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static DeviceDetailFragmentArgs fromBundle(Bundle bundle) {
    DeviceDetailFragmentArgs __result = new DeviceDetailFragmentArgs();
    bundle.setClassLoader(DeviceDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("deviceSerial")) {
      String deviceSerial;
      // getString returns null both for a stored null and for a value that is not a String, so
      // both cases fail the check below.
      deviceSerial = bundle.getString("deviceSerial");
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
    // The cast relies on fromBundle having stored a String, and fromBundle is the only writer in
    // the shown code.
    return (String) arguments.get("deviceSerial");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DeviceDetailFragmentArgs that = (DeviceDetailFragmentArgs) object;
    // Key presence is compared first, so an empty holder and a filled one are never equal.
    if (arguments.containsKey("deviceSerial") != that.arguments.containsKey("deviceSerial")) {
      return false;
    }
    if (getDeviceSerial() != null ? !getDeviceSerial().equals(that.getDeviceSerial()) : that.getDeviceSerial() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: serial "AB" hashes to 65 * 31 + 66 = 2081, so the result is 31 + 2081 = 2112.
    result = 31 * result + (getDeviceSerial() != null ? getDeviceSerial().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DeviceDetailFragmentArgs{"
        + "deviceSerial=" + getDeviceSerial()
        + "}";
  }
}
