/*
 * Reads the unlink screen's required authMethod argument from a Bundle into a typed holder.
 * fromBundle checks the Bundle and copies the value into the arguments map, and getAuthMethod
 * reads it back. Equality and hashing depend on that value alone, with no action ID.
 */
package app.auth.viewmodel;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import by.pellarex.auth.AuthMethod;

import java.io.Serializable;
import java.util.HashMap;

public class ProfileUnlinkFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static ProfileUnlinkFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProfileUnlinkFragmentArgs __result = new ProfileUnlinkFragmentArgs();
    // The class loader is set so that Parcelable or Serializable values of app classes can be
    // unpacked from the Bundle.
    bundle.setClassLoader(ProfileUnlinkFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("authMethod")) {
      // The type is checked before the value is read, and enums pass because every enum is
      // Serializable. A key holding null is rejected, and so is a missing key further down, so a
      // returned instance always has a non-null authMethod.
      if (Parcelable.class.isAssignableFrom(AuthMethod.class) || Serializable.class.isAssignableFrom(AuthMethod.class)) {
        AuthMethod authMethod = (AuthMethod) bundle.get("authMethod");
        if (authMethod == null) {
          throw new IllegalArgumentException("Argument \"authMethod\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("authMethod", authMethod);
      } else {
        throw new UnsupportedOperationException(AuthMethod.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"authMethod\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public AuthMethod getAuthMethod() {
    return (AuthMethod) arguments.get("authMethod");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ProfileUnlinkFragmentArgs that = (ProfileUnlinkFragmentArgs) object;
    if (arguments.containsKey("authMethod") != that.arguments.containsKey("authMethod")) {
      return false;
    }
    if (getAuthMethod() != null ? !getAuthMethod().equals(that.getAuthMethod()) : that.getAuthMethod() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: result starts at 1, so the hash is 31 plus the authMethod's hash, or just 31 if the
    // value were null.
    result = 31 * result + (getAuthMethod() != null ? getAuthMethod().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProfileUnlinkFragmentArgs{"
        + "authMethod=" + getAuthMethod()
        + "}";
  }
}
