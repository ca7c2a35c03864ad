/*
 * Builds the navigation action that opens the news activity for one news id. toNewsActivity is the
 * only way to create an ActionNewsToNewsActivity, because its constructor is private. The
 * constructor rejects null and stores the id in the arguments map. A navigation controller reads
 * getActionId for the destination and getArguments for the Bundle. That Bundle's "newsId" key is
 * the one DetailedNewsFragmentArgs.fromBundle reads.
 */
package app.news.feed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.yukon.streamvision2.R;

import java.util.HashMap;

public class NewsDirections {
  @NonNull
  public static ActionNewsToNewsActivity toNewsActivity(@NonNull String newsId) {
    return new ActionNewsToNewsActivity(newsId);
  }

  public static class ActionNewsToNewsActivity implements NavDirections {
    @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNewsToNewsActivity(@NonNull String newsId) {
      // The @NonNull annotation does not stop a null at runtime, so this explicit check does.
      if (newsId == null) {
        throw new IllegalArgumentException("Argument \"newsId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("newsId", newsId);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // If the key is absent it is skipped, leaving the Bundle empty rather than holding null; the
      // constructor always sets it, though.
      if (arguments.containsKey("newsId")) {
        String newsId = (String) arguments.get("newsId");
        __result.putString("newsId", newsId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_news_to_newsActivity;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getNewsId() {
      return (String) arguments.get("newsId");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNewsToNewsActivity that = (ActionNewsToNewsActivity) object;
      if (arguments.containsKey("newsId") != that.arguments.containsKey("newsId")) {
        return false;
      }
      if (getNewsId() != null ? !getNewsId().equals(that.getNewsId()) : that.getNewsId() != null) {
        return false;
      }
      // The action id takes part in equality, which keeps this consistent with hashCode below.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getNewsId() != null ? getNewsId().hashCode() : 0);
      // Example: for newsId "a", result is 31 * (31 + 97) + actionId = 3968 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNewsToNewsActivity(actionId=" + getActionId() + "){"
          + "newsId=" + getNewsId()
          + "}";
    }
  }
}
