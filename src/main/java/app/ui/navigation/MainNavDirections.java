/*
 * Factory methods for two argument-free navigation actions, to the gallery and to the player; each
 * call returns a new ActionOnlyNavDirections that holds only the action id.
 */
package app.ui.navigation;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.yukon.streamvision2.R;

public class MainNavDirections {

    public static NavDirections toGallery() {
        return new ActionOnlyNavDirections(R.id.navigate_to_gallery);
    }

    public static NavDirections toPlayer() {
        return new ActionOnlyNavDirections(R.id.navigate_to_player);
    }
}
