/*
 * Reads the single optional boolean argument isNeedShowAuthPopup from a navigation Bundle and
 * falls back to false when the key is absent. A getter exposes it, and equals, hashCode and
 * toString reuse that getter.
 */
package app.login.navigation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LoginFlowFragmentArgs implements NavArgs {
  public final HashMap values = new HashMap();

  public static LoginFlowFragmentArgs fromBundle(Bundle bundle) {
    LoginFlowFragmentArgs __result = new LoginFlowFragmentArgs();
    bundle.setClassLoader(LoginFlowFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isNeedShowAuthPopup")) {
      boolean isNeedShowAuthPopup;
      isNeedShowAuthPopup = bundle.getBoolean("isNeedShowAuthPopup");
      __result.values.put("isNeedShowAuthPopup", isNeedShowAuthPopup);
    } else {
      // The default is stored explicitly, so the getter always finds an entry after fromBundle.
      __result.values.put("isNeedShowAuthPopup", false);
    }
    return __result;
  }

  /**
   * Unboxes the stored Boolean; on an instance not built by fromBundle the map is empty, and
   * unboxing null throws NullPointerException.
   */
  @SuppressWarnings("unchecked")
  public boolean getIsNeedShowAuthPopup() {
    return (boolean) values.get("isNeedShowAuthPopup");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || LoginFlowFragmentArgs.class != object.getClass()) {
        return false;
    }
    LoginFlowFragmentArgs that = (LoginFlowFragmentArgs) object;
    if (values.containsKey("isNeedShowAuthPopup") != that.values.containsKey("isNeedShowAuthPopup")) {
      return false;
    }
    if (getIsNeedShowAuthPopup() != that.getIsNeedShowAuthPopup()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // true hashes to 31 + 1 = 32 and false to 31.
    result = 31 * result + (getIsNeedShowAuthPopup() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LoginFlowFragmentArgs{"
        + "isNeedShowAuthPopup=" + getIsNeedShowAuthPopup()
        + "}";
  }
}
