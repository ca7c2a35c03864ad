/*
 * Carries one required navigation argument, newsId, between a Bundle and a map-backed object, with
 * fromBundle checking it and toBundle writing it back.
 */
package app.main;

import android.os.Bundle;

import java.util.HashMap;

public class NewsActivityArgs implements androidx.navigation.NavArgs {
  public final HashMap arguments = new HashMap();

  public NewsActivityArgs() {
  }

  @SuppressWarnings("unchecked")
  public static NewsActivityArgs fromBundle(Bundle bundle) {
    NewsActivityArgs __result = new NewsActivityArgs();
    bundle.setClassLoader(NewsActivityArgs.class.getClassLoader());
    // A missing key and a null value both throw IllegalArgumentException, so a returned instance
    // always holds a non-null newsId.
    if (bundle.containsKey("newsId")) {
      String newsId;
      newsId = bundle.getString("newsId");
      if (newsId == null) {
        throw new IllegalArgumentException("Argument \"newsId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("newsId", newsId);
    } else {
      throw new IllegalArgumentException("Required argument \"newsId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getNewsId() {
    return (String) arguments.get("newsId");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // When the key is absent, as after the no-argument constructor, the returned Bundle is empty.
    if (arguments.containsKey("newsId")) {
      String newsId = (String) arguments.get("newsId");
      __result.putString("newsId", newsId);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || NewsActivityArgs.class != object.getClass()) {
        return false;
    }
    NewsActivityArgs that = (NewsActivityArgs) object;
    // Key presence is compared before the value, because get gives null for both a missing key and
    // a stored null.
    if (arguments.containsKey("newsId") != that.arguments.containsKey("newsId")) {
      return false;
    }
    if (getNewsId() != null ? !getNewsId().equals(that.getNewsId()) : that.getNewsId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With one field the hash is 31 + h for a newsId hashing to h, and 31 when it is absent.
    result = 31 * result + (getNewsId() != null ? getNewsId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NewsActivityArgs{"
        + "newsId=" + getNewsId()
        + "}";
  }
}
