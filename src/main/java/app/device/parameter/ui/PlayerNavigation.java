/*
 * Builds argument-free navigation directions for the player screen's two outgoing actions, using
 * only action ids from R.
 */
package app.device.parameter.ui;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.yukon.streamvision2.R;

public class PlayerNavigation {
  public static NavDirections toGallery() {
    return new ActionOnlyNavDirections(R.id.player_to_gallery);
  }

  public static NavDirections toSettings() {
    return new ActionOnlyNavDirections(R.id.player_to_settings);
  }
}
