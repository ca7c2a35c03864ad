/*
 * Builds the navigation actions that lead to the unlink, cities, countries, add-phone and name
 * destinations. Cities, countries and name carry no arguments and use ActionOnlyNavDirections with
 * only the action ID. Unlink and add-phone each get a class that keeps its argument in a HashMap,
 * writes it into a Bundle on getArguments, and defines equality, hashing and text from that
 * argument plus the action ID. The Bundle key "authMethod" written by ActionToProfileUnlink is the
 * same key that ProfileUnlinkFragmentArgs.fromBundle reads.
 */
package app.auth.viewmodel;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import by.pellarex.auth.AuthMethod;

import com.yukon.streamvision2.R;

import java.io.Serializable;
import java.util.HashMap;

public class ProfileNavDirections {
  @NonNull
  public static ActionToProfileUnlink actionToProfileUnlink(@NonNull AuthMethod authMethod) {
    return new ActionToProfileUnlink(authMethod);
  }

  @NonNull
  public static NavDirections actionToProfileCities() {
    // The returned directions carry only the action ID and an empty argument bundle.
    return new ActionOnlyNavDirections(R.id.action_to_profileCities);
  }

  @NonNull
  public static NavDirections actionToProfileCountries() {
    return new ActionOnlyNavDirections(R.id.action_to_profileCountries);
  }

  @NonNull
  public static ActionToProfileAddPhone actionToProfileAddPhone(@Nullable String defaultPhone) {
    return new ActionToProfileAddPhone(defaultPhone);
  }

  @NonNull
  public static NavDirections actionToProfileName() {
    return new ActionOnlyNavDirections(R.id.action_to_profileName);
  }

  public static class ActionToProfileUnlink implements NavDirections {
    /**
     * A raw map keyed by argument name; getArguments and the getter read values back by the same
     * string keys.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionToProfileUnlink(@NonNull AuthMethod authMethod) {
      // The annotation alone does not stop a null, so the constructor rejects one here, before
      // anything is stored.
      if (authMethod == null) {
        throw new IllegalArgumentException("Argument \"authMethod\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("authMethod", authMethod);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("authMethod")) {
        AuthMethod authMethod = (AuthMethod) arguments.get("authMethod");
        // The Bundle write is chosen by the declared type of AuthMethod, not by the value.
        // Parcelable types use putParcelable; otherwise Serializable types, which include every
        // enum, use putSerializable. A null value also goes through putParcelable.
        if (Parcelable.class.isAssignableFrom(AuthMethod.class) || authMethod == null) {
          __result.putParcelable("authMethod", (Parcelable) Parcelable.class.cast(authMethod));
        } else if (Serializable.class.isAssignableFrom(AuthMethod.class)) {
          __result.putSerializable("authMethod", (Serializable) Serializable.class.cast(authMethod));
        } else {
          // This is reached only if AuthMethod is neither Parcelable nor Serializable, so the
          // failure appears when the arguments are built, not when the action is created.
          throw new UnsupportedOperationException(AuthMethod.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_to_profileUnlink;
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
      ActionToProfileUnlink that = (ActionToProfileUnlink) object;
      // Two actions are equal only when both hold the key or both lack it, their values match by
      // equals, and their action IDs match.
      if (arguments.containsKey("authMethod") != that.arguments.containsKey("authMethod")) {
        return false;
      }
      if (getAuthMethod() != null ? !getAuthMethod().equals(that.getAuthMethod()) : that.getAuthMethod() != null) {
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
      // The value's hash and the action ID are folded together with the usual 31 multiplier, which
      // keeps hashCode consistent with equals.
      result = 31 * result + (getAuthMethod() != null ? getAuthMethod().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToProfileUnlink(actionId=" + getActionId() + "){"
          + "authMethod=" + getAuthMethod()
          + "}";
    }
  }

  public static class ActionToProfileAddPhone implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionToProfileAddPhone(@Nullable String defaultPhone) {
      // The key is stored even when the phone is null, so getArguments always writes
      // "defaultPhone", possibly as a null string.
      this.arguments.put("defaultPhone", defaultPhone);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("defaultPhone")) {
        String defaultPhone = (String) arguments.get("defaultPhone");
        __result.putString("defaultPhone", defaultPhone);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_to_profileAddPhone;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getDefaultPhone() {
      return (String) arguments.get("defaultPhone");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToProfileAddPhone that = (ActionToProfileAddPhone) object;
      if (arguments.containsKey("defaultPhone") != that.arguments.containsKey("defaultPhone")) {
        return false;
      }
      if (getDefaultPhone() != null ? !getDefaultPhone().equals(that.getDefaultPhone()) : that.getDefaultPhone() != null) {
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
      // Example: with a null phone, result becomes 31 * 1 + 0 = 31, and then 31 * 31 + actionId =
      // 961 + actionId.
      result = 31 * result + (getDefaultPhone() != null ? getDefaultPhone().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToProfileAddPhone(actionId=" + getActionId() + "){"
          + "defaultPhone=" + getDefaultPhone()
          + "}";
    }
  }
}
