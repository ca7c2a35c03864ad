/*
 * Holds the three navigation arguments a code-entry screen receives: phone, verificationId and
 * forceResendingToken. fromBundle reads them from a Bundle into a shared map, and the getters,
 * equals, hashCode and toString all read that map. fromBundle requires all three keys and rejects
 * null values, so every instance it returns has each entry set. The keys match those that
 * PhoneLoginFragmentDirections.ActionToCodeLogin writes, so a bundle built there is read back
 * here.
 */
package app.login.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class CodeLoginFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name, holding String values for the two text arguments and a
   * Parcelable for the token; each getter casts on read. An instance made with the implicit
   * constructor starts empty, and its getters then return null.
   */
  public final HashMap values = new HashMap();

  public static CodeLoginFragmentArgs fromBundle(Bundle bundle) {
    CodeLoginFragmentArgs __result = new CodeLoginFragmentArgs();
    // Setting this class's loader before any read lets the bundle unmarshal the Parcelable token
    // with application classes.
    bundle.setClassLoader(CodeLoginFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("phone")) {
      String phone;
      phone = bundle.getString("phone");
      // A key that is present but holds null is rejected just like a missing key, only with a
      // different message.
      if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("phone", phone);
    } else {
      throw new IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("verificationId")) {
      String verificationId;
      verificationId = bundle.getString("verificationId");
      if (verificationId == null) {
        throw new IllegalArgumentException("Argument \"verificationId\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("verificationId", verificationId);
    } else {
      throw new IllegalArgumentException("Required argument \"verificationId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("forceResendingToken")) {
      Parcelable forceResendingToken;
      // Parcelable is assignable from itself, so this test always passes and the value is read; a
      // stored value that is not a Parcelable fails the cast with ClassCastException.
      if (Parcelable.class.isAssignableFrom(Parcelable.class) || Serializable.class.isAssignableFrom(Parcelable.class)) {
        forceResendingToken = (Parcelable)bundle.get("forceResendingToken");
      } else {
        throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (forceResendingToken == null) {
        throw new IllegalArgumentException("Argument \"forceResendingToken\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("forceResendingToken", forceResendingToken);
    } else {
      throw new IllegalArgumentException("Required argument \"forceResendingToken\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public Parcelable getForceResendingToken() {
    return (Parcelable) values.get("forceResendingToken");
  }

  @SuppressWarnings("unchecked")
  public String getPhone() {
    return (String) values.get("phone");
  }

  @SuppressWarnings("unchecked")
  public String getVerificationId() {
    return (String) values.get("verificationId");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || CodeLoginFragmentArgs.class != object.getClass()) {
        return false;
    }
    CodeLoginFragmentArgs that = (CodeLoginFragmentArgs) object;
    // Key presence is compared before each value, so an absent entry and an entry mapped to null
    // are told apart; the values are then compared with null-safe equals.
    if (values.containsKey("phone") != that.values.containsKey("phone")) {
      return false;
    }
    if (getPhone() != null ? !getPhone().equals(that.getPhone()) : that.getPhone() != null) {
      return false;
    }
    if (values.containsKey("verificationId") != that.values.containsKey("verificationId")) {
      return false;
    }
    if (getVerificationId() != null ? !getVerificationId().equals(that.getVerificationId()) : that.getVerificationId() != null) {
      return false;
    }
    if (values.containsKey("forceResendingToken") != that.values.containsKey("forceResendingToken")) {
      return false;
    }
    if (getForceResendingToken() != null ? !getForceResendingToken().equals(that.getForceResendingToken()) : that.getForceResendingToken() != null) {
      return false;
    }
    return true;
  }

  /**
   * Folds the values as ((31 + h(phone)) * 31 + h(verificationId)) * 31 + h(token), with null
   * counting as 0; an empty instance gives 31 * 31 * 31 = 29791.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
    result = 31 * result + (getVerificationId() != null ? getVerificationId().hashCode() : 0);
    result = 31 * result + (getForceResendingToken() != null ? getForceResendingToken().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CodeLoginFragmentArgs{"
        + "phone=" + getPhone()
        + ", verificationId=" + getVerificationId()
        + ", forceResendingToken=" + getForceResendingToken()
        + "}";
  }
}
