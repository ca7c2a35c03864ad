/*
 * Carries the single required navigation argument deviceSerial between a Bundle and a map-backed
 * object. fromBundle validates and reads it, toBundle writes it back, and equals, hashCode and
 * toString all read it through getDeviceSerial.
 */
package app.main;

import android.os.Bundle;

import java.util.HashMap;

public class DeviceDetailActivityArgs implements androidx.navigation.NavArgs {
  public final HashMap arguments = new HashMap();

  public DeviceDetailActivityArgs() {
  }

  @SuppressWarnings("unchecked")
  public static DeviceDetailActivityArgs fromBundle(Bundle bundle) {
    DeviceDetailActivityArgs __result = new DeviceDetailActivityArgs();
    // The class loader is set before any value is read from the bundle.
    bundle.setClassLoader(DeviceDetailActivityArgs.class.getClassLoader());
    // Both a missing key and a key holding null throw IllegalArgumentException, so a returned
    // instance always has a non-null serial.
    if (bundle.containsKey("deviceSerial")) {
      String deviceSerial;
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
  public String getDeviceSerial() {
    return (String) arguments.get("deviceSerial");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An instance made with the no-argument constructor has no key, and then the returned Bundle
    // stays empty rather than holding a null.
    if (arguments.containsKey("deviceSerial")) {
      String deviceSerial = (String) arguments.get("deviceSerial");
      __result.putString("deviceSerial", deviceSerial);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || DeviceDetailActivityArgs.class != object.getClass()) {
        return false;
    }
    DeviceDetailActivityArgs that = (DeviceDetailActivityArgs) object;
    // Presence is compared first because get returns null both for a missing key and for a stored
    // null.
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
    // Starts at 1 and folds one field, so a serial hashing to h yields 31 + h, and an absent
    // serial yields 31.
    result = 31 * result + (getDeviceSerial() != null ? getDeviceSerial().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DeviceDetailActivityArgs{"
        + "deviceSerial=" + getDeviceSerial()
        + "}";
  }
}
