/*
 * Extracts the required "newsId" string from a navigation Bundle and keeps it in the arguments
 * map. getNewsId, equals, hashCode and toString all read from that map. The key and type match
 * what NewsDirections.ActionNewsToNewsActivity writes in getArguments.
 */
package app.news.feed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DetailedNewsFragmentArgs implements NavArgs {
  @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static DetailedNewsFragmentArgs fromBundle(Bundle bundle) {
    DetailedNewsFragmentArgs __result = new DetailedNewsFragmentArgs();
    bundle.setClassLoader(DetailedNewsFragmentArgs.class.getClassLoader());
    // A missing key throws IllegalArgumentException. getString also returns null when the key
    // holds a non-String value, so that case fails the null check below too.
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
  @NonNull
  public String getNewsId() {
    // The cast relies on fromBundle having stored a String, and fromBundle is the only writer in
    // the shown code.
    return (String) arguments.get("newsId");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DetailedNewsFragmentArgs that = (DetailedNewsFragmentArgs) object;
    // Key presence is compared first, so a filled holder never equals an empty one.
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
    // Example: newsId "a" hashes to 97, giving 31 * 1 + 97 = 128.
    result = 31 * result + (getNewsId() != null ? getNewsId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DetailedNewsFragmentArgs{"
        + "newsId=" + getNewsId()
        + "}";
  }
}
