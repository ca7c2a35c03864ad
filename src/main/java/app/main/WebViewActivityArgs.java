/*
 * Holds two required navigation arguments, title and link, read from a Bundle by fromBundle and
 * exposed through getters. There is no toBundle and no Builder, so an instance is filled only by
 * fromBundle or by writing to the public map. equals, hashCode and toString read through the
 * getters.
 */
package app.main;

import android.os.Bundle;

import java.util.HashMap;

public class WebViewActivityArgs implements androidx.navigation.NavArgs {
  public final HashMap arguments = new HashMap();

  public WebViewActivityArgs() {
  }

  @SuppressWarnings("unchecked")
  public static WebViewActivityArgs fromBundle(Bundle bundle) {
    WebViewActivityArgs __result = new WebViewActivityArgs();
    bundle.setClassLoader(WebViewActivityArgs.class.getClassLoader());
    // title is checked before link, so a bundle lacking both reports title; either one missing or
    // null throws IllegalArgumentException.
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("link")) {
      String link;
      link = bundle.getString("link");
      if (link == null) {
        throw new IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("link", link);
    } else {
      throw new IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getLink() {
    return (String) arguments.get("link");
  }

  @SuppressWarnings("unchecked")
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || WebViewActivityArgs.class != object.getClass()) {
        return false;
    }
    WebViewActivityArgs that = (WebViewActivityArgs) object;
    // For each field key presence is compared first, since get returns null for both a missing key
    // and a stored null, then the values.
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (arguments.containsKey("link") != that.arguments.containsKey("link")) {
      return false;
    }
    if (getLink() != null ? !getLink().equals(that.getLink()) : that.getLink() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Computed as 31 * (31 + t) + l, where t and l are the title and link hashes, or 0 for a null
    // field.
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getLink() != null ? getLink().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WebViewActivityArgs{"
        + "title=" + getTitle()
        + ", link=" + getLink()
        + "}";
  }
}
