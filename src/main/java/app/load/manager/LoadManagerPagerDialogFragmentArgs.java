/*
 * Holds the single isDeviceLoadManager flag for the load-manager pager dialog and moves it between
 * a Bundle and a map. fromBundle and toBundle both substitute false when the key is absent.
 * Builder collects the flag in its own map, and build copies that map into a new instance.
 */
package app.load.manager;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LoadManagerPagerDialogFragmentArgs implements NavArgs {
  /**
   * An instance from the no-argument constructor has an empty map, so isDeviceLoadManager on it
   * throws NullPointerException when unboxing the missing value.
   */
  public final HashMap arguments = new HashMap();

  public LoadManagerPagerDialogFragmentArgs() {
  }

  public LoadManagerPagerDialogFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static LoadManagerPagerDialogFragmentArgs fromBundle(Bundle bundle) {
    LoadManagerPagerDialogFragmentArgs __result = new LoadManagerPagerDialogFragmentArgs();
    bundle.setClassLoader(LoadManagerPagerDialogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isDeviceLoadManager")) {
      boolean isDeviceLoadManager;
      // getBoolean returns false for a value of another type as well as for a stored false.
      isDeviceLoadManager = bundle.getBoolean("isDeviceLoadManager");
      __result.arguments.put("isDeviceLoadManager", isDeviceLoadManager);
    } else {
      __result.arguments.put("isDeviceLoadManager", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean isDeviceLoadManager() {
    return (boolean)arguments.get("isDeviceLoadManager");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("isDeviceLoadManager")) {
      boolean isDeviceLoadManager = (boolean) arguments.get("isDeviceLoadManager");
      __result.putBoolean("isDeviceLoadManager", isDeviceLoadManager);
    } else {
      // Writing false when the key is absent means every Bundle produced here carries the flag for
      // fromBundle.
      __result.putBoolean("isDeviceLoadManager", false);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object != null && getClass() == object.getClass()) {
        LoadManagerPagerDialogFragmentArgs that = (LoadManagerPagerDialogFragmentArgs) object;
        if (arguments.containsKey("isDeviceLoadManager") != that.arguments.containsKey("isDeviceLoadManager")) {
          return false;
        }
        if (isDeviceLoadManager() != that.isDeviceLoadManager()) {
          return false;
        }
        return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash is 31 + 1 = 32 for true and 31 for false.
    result = 31 * result + (isDeviceLoadManager() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LoadManagerPagerDialogFragmentArgs{"
        + "isDeviceLoadManager=" + isDeviceLoadManager()
        + "}";
  }

  public static class Builder {
    public final HashMap arguments = new HashMap();

    public Builder() {
    }

    /**
     * The builder's map is copied with putAll, so later setter calls on the builder leave a built
     * instance unchanged; with no setter call the result's map is empty.
     */
    public LoadManagerPagerDialogFragmentArgs build() {
      LoadManagerPagerDialogFragmentArgs result = new LoadManagerPagerDialogFragmentArgs(arguments);
      return result;
    }

    public Builder setDeviceLoadManager(
        boolean isDeviceLoadManager) {
      arguments.put("isDeviceLoadManager", isDeviceLoadManager);
      return this;
    }
  }
}
