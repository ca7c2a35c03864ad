/*
 * Builds the navigation action toward the code-entry screen, carrying the phone number, a
 * verificationId and a Parcelable forceResendingToken. The constructor checks all three for null
 * and stores them in a map. getArguments writes them into a Bundle under the same keys that
 * CodeLoginFragmentArgs.fromBundle requires, so the receiving side can rebuild them. equals and
 * hashCode cover the three values plus the action id.
 */
package app.login.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.yukon.streamvision2.R;

import java.io.Serializable;
import java.util.HashMap;

public class PhoneLoginFragmentDirections {
  /**
   * A null argument throws IllegalArgumentException before the action exists, so navigation never
   * starts with only some of the arguments.
   */
  public static ActionToCodeLogin actionToCodeLogin(String phone,
      String verificationId, Parcelable forceResendingToken) {
    return new ActionToCodeLogin(phone, verificationId, forceResendingToken);
  }

  public static class ActionToCodeLogin implements NavDirections {
    /**
     * Raw map from argument name to value, filled once by the constructor; the getters cast on
     * read.
     */
    public final HashMap values = new HashMap();

    /**
     * Checks run in order (phone, then verificationId, then the token), so the first null among
     * them decides the error message.
     */
    private ActionToCodeLogin(String phone, String verificationId,
        Parcelable forceResendingToken) {
      if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      this.values.put("phone", phone);
      if (verificationId == null) {
        throw new IllegalArgumentException("Argument \"verificationId\" is marked as non-null but was passed a null value.");
      }
      this.values.put("verificationId", verificationId);
      if (forceResendingToken == null) {
        throw new IllegalArgumentException("Argument \"forceResendingToken\" is marked as non-null but was passed a null value.");
      }
      this.values.put("forceResendingToken", forceResendingToken);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Each key is written only if present; after the constructor all three are, so the bundle
      // gets two strings and one parcelable.
      Bundle __result = new Bundle();
      if (values.containsKey("phone")) {
        String phone = (String) values.get("phone");
        __result.putString("phone", phone);
      }
      if (values.containsKey("verificationId")) {
        String verificationId = (String) values.get("verificationId");
        __result.putString("verificationId", verificationId);
      }
      if (values.containsKey("forceResendingToken")) {
        Parcelable forceResendingToken = (Parcelable) values.get("forceResendingToken");
        // Parcelable is assignable from itself, so this condition always holds and the token is
        // stored with putParcelable; the serializable branch and the exception are not reached.
        if (Parcelable.class.isAssignableFrom(Parcelable.class) || forceResendingToken == null) {
          __result.putParcelable("forceResendingToken", (Parcelable) Parcelable.class.cast(forceResendingToken));
        } else if (Serializable.class.isAssignableFrom(Parcelable.class)) {
          __result.putSerializable("forceResendingToken", (Serializable) Serializable.class.cast(forceResendingToken));
        } else {
          throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.action_to_codeLogin;
    }

    @SuppressWarnings("unchecked")
    public String getPhone() {
      return (String) values.get("phone");
    }

    @SuppressWarnings("unchecked")
    public String getVerificationId() {
      return (String) values.get("verificationId");
    }

    @SuppressWarnings("unchecked")
    public Parcelable getForceResendingToken() {
      return (Parcelable) values.get("forceResendingToken");
    }

    /**
     * Compares key presence, then each value with null-safe equals, then the action id, and
     * returns false at the first difference.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || ActionToCodeLogin.class != object.getClass()) {
          return false;
      }
      ActionToCodeLogin that = (ActionToCodeLogin) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Starts from 1 and folds phone, verificationId, token and action id in that order with
     * multiplier 31, with a null value counting as 0.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
      result = 31 * result + (getVerificationId() != null ? getVerificationId().hashCode() : 0);
      result = 31 * result + (getForceResendingToken() != null ? getForceResendingToken().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints the action id followed by all three arguments, including the token's own toString.
     */
    @Override
    public String toString() {
      return "ActionToCodeLogin(actionId=" + getActionId() + "){"
          + "phone=" + getPhone()
          + ", verificationId=" + getVerificationId()
          + ", forceResendingToken=" + getForceResendingToken()
          + "}";
    }
  }
}
