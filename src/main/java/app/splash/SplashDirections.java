/*
 * Provides the splash screen's only navigation action, to the devices destination, which carries
 * no arguments and so needs no Bundle.
 */
package app.splash;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.yukon.streamvision2.R;

public class SplashDirections {
  @NonNull
  public static NavDirections toDevices() {
    return new ActionOnlyNavDirections(R.id.action_splash_to_devices);
  }
}
