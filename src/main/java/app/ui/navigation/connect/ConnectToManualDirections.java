/*
 * Navigation actions from the connect screen: an argument-free one built by toManual, and
 * NavigateToDeviceAction, which carries an optional type string. setType stores the value and
 * returns the same object for chaining. If setType is never called, getArguments still writes type
 * as "PLAYER" while getType returns null. Because equals and hashCode read the stored map, an
 * action with no type set differs from one set to "PLAYER", even though both produce the same
 * Bundle.
 */
package app.ui.navigation.connect;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.yukon.streamvision2.R;

import java.util.HashMap;

public class ConnectToManualDirections {

    @NonNull
    public static NavDirections toManual() {
        return new ActionOnlyNavDirections(R.id.connectToManual);
    }

    @NonNull
    public static NavigateToDeviceAction toDevice() {
        return new NavigateToDeviceAction();
    }

    public static class NavigateToDeviceAction implements NavDirections {
        @SuppressWarnings("unchecked")
        public final HashMap arguments = new HashMap();

        public NavigateToDeviceAction() {
        }


        /**
         * Rejects null, overwrites any earlier value and returns this, so the call can be chained
         * onto toDevice().
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public NavigateToDeviceAction setType(@NonNull String type) {
            if (type == null) {
                throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("type", type);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.navigateToDevice;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("type")) {
                String type = (String) arguments.get("type");
                __result.putString("type", type);
            } else {
                // The default is written only into the Bundle, never into the argument map.
                __result.putString("type", "PLAYER");
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getType() {
            // Returns null when setType was never called, whereas the Bundle then holds the
            // default.
            return (String) arguments.get("type");
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || NavigateToDeviceAction.class != object.getClass()) {
                return false;
            }
            NavigateToDeviceAction that = (NavigateToDeviceAction) object;
            if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
                return false;
            }
            if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For example, with no type set the result is 31*(31*1 + 0) + id = 961 + id.
            result = 31 * result + (getType() != null ? getType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "NavigateToDevice(actionId=" + getActionId() + "){"
                    + "type=" + getType()
                    + "}";
        }
    }
}
