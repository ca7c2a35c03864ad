/*
 * Supplies NavDirections for two actions that leave the login start screen: one with no arguments
 * and one that carries a title and a link. The nested class keeps its arguments in a map.
 * getArguments turns that map into a Bundle, and equals, hashCode and toString read it, so two
 * directions are equal only when both strings and the action id match.
 */
package app.login.navigation;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.yukon.streamvision2.R;

import java.util.HashMap;

public class LoginFlowDirections {
  /**
   * Carries no arguments, so the destination receives an empty argument bundle.
   */
  public static NavDirections actionToPhoneLogin() {
    return new ActionOnlyNavDirections(R.id.action_to_phoneLogin);
  }

  public static LoginStartToWebViewActivity actionToWebViewActivity(String title,
      String link) {
    return new LoginStartToWebViewActivity(title, link);
  }

  public static class LoginStartToWebViewActivity implements NavDirections {
    public final HashMap values = new HashMap();

    /**
     * The constructor is private, so instances come only from actionToWebViewActivity. title is
     * checked before link, so a call with both null reports title.
     */
    private LoginStartToWebViewActivity(String title, String link) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.values.put("title", title);
      if (link == null) {
        throw new IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.");
      }
      this.values.put("link", link);
    }

    /**
     * The constructor always sets both keys, so the bundle always holds title and link as strings.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (values.containsKey("title")) {
        String title = (String) values.get("title");
        __result.putString("title", title);
      }
      if (values.containsKey("link")) {
        String link = (String) values.get("link");
        __result.putString("link", link);
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.loginStart_to_webViewActivity;
    }

    @SuppressWarnings("unchecked")
    public String getTitle() {
      return (String) values.get("title");
    }

    @SuppressWarnings("unchecked")
    public String getLink() {
      return (String) values.get("link");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || LoginStartToWebViewActivity.class != object.getClass()) {
          return false;
      }
      LoginStartToWebViewActivity that = (LoginStartToWebViewActivity) object;
      if (values.containsKey("title") != that.values.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (values.containsKey("link") != that.values.containsKey("link")) {
        return false;
      }
      if (getLink() != null ? !getLink().equals(that.getLink()) : that.getLink() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds title, link and then the action id as ((31 + h(title)) * 31 + h(link)) * 31 +
     * actionId, with null counting as 0.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getLink() != null ? getLink().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "LoginStartToWebViewActivity(actionId=" + getActionId() + "){"
          + "title=" + getTitle()
          + ", link=" + getLink()
          + "}";
    }
  }
}
