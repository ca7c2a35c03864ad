/*
 * Builds the NavDirections used to navigate from the settings screen. Two destinations take no
 * arguments and use ActionOnlyNavDirections; the other three use the nested action classes, and
 * each static method just calls a constructor. Each nested class keeps its arguments in a raw
 * HashMap keyed by argument name. It copies them into a Bundle in getArguments and bases equals,
 * hashCode and toString on the same keys plus its fixed R.id action id. The constructors reject a
 * null required argument with IllegalArgumentException.
 */
package app.files.sync;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.yukon.streamvision2.R;

import java.util.HashMap;

public class SettingsDirections {
    /**
     * Starts with an empty argument map, so the popup flag reads as false.
     */
    public static ToLoginFlowAction toLoginFlow() {
        return new ToLoginFlowAction();
    }

    public static ToDeviceDetailAction toDeviceDetail(String deviceSerial) {
        return new ToDeviceDetailAction(deviceSerial);
    }

    public static NavDirections toProfileAction() {
        return new ActionOnlyNavDirections(R.id.action_to_profileActivity);
    }

    /**
     * ActionOnlyNavDirections carries only the action id and an empty argument Bundle.
     */
    public static NavDirections toSyncSettings() {
        return new ActionOnlyNavDirections(R.id.settings_to_syncSettings);
    }

    public static ToWebViewAction toWebView(String title, String link) {
        return new ToWebViewAction(title, link);
    }

    public static class ToDeviceDetailAction implements NavDirections {
        /**
         * Raw map from argument name to value. The constructor fills "deviceSerial", but the field
         * is public, so its entries can still change after construction.
         */
        public final HashMap arguments;

        @Override
        public int getActionId() {
            return R.id.settings_to_device_detail;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // An exact class match is required, so an instance of any subclass never compares
            // equal.
            if (object != null && ToDeviceDetailAction.class == object.getClass()) {
                ToDeviceDetailAction that = (ToDeviceDetailAction) object;
                // Key presence is compared before the value, so a map without the key and one that
                // maps it to null are not equal.
                if (this.arguments.containsKey("deviceSerial") != that.arguments.containsKey("deviceSerial")) {
                    return false;
                }
                // Null-safe comparison: two nulls are equal, and a null against a non-null is not.
                if (getDeviceSerial() != null ? !getDeviceSerial().equals(that.getDeviceSerial()) : that.getDeviceSerial() != null) {
                    return false;
                }
                // Both sides return the same R.id constant, so this is true once the argument
                // checks pass.
                return getActionId() == that.getActionId();
            }
            return false;
        }

        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // Only a key that is present is copied, so the Bundle is empty if the entry was
            // removed from the public map.
            if (this.arguments.containsKey("deviceSerial")) {
                __outBundle.putString("deviceSerial", (String) this.arguments.get("deviceSerial"));
            }
            return __outBundle;
        }

        public String getDeviceSerial() {
            return (String) this.arguments.get("deviceSerial");
        }

        @Override
        public int hashCode() {
            // For example, a serial whose hashCode is 5 gives (5 + 31) * 31 = 1116 plus the action
            // id, and a null serial gives 31 * 31 = 961 plus the action id.
            return (((getDeviceSerial() != null ? getDeviceSerial().hashCode() : 0) + 31) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "SettingsToDeviceDetail(actionId=" + getActionId() + "){deviceSerial=" + getDeviceSerial() + "}";
        }

        public ToDeviceDetailAction(String deviceSerial) {
            this.arguments = new HashMap();
            // The check runs before any put, so this constructor never yields an action without a
            // serial.
            if (deviceSerial == null) {
                throw new IllegalArgumentException("Argument \"deviceSerial\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("deviceSerial", deviceSerial);
        }
    }

    public static class ToLoginFlowAction implements NavDirections {
        /**
         * Starts empty, and nothing in this class adds "isNeedShowAuthPopup", so the flag reads as
         * false unless other code puts it into this public map.
         */
        public final HashMap arguments;

        @Override
        public int getActionId() {
            return R.id.settings_to_loginFlow;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object != null && ToLoginFlowAction.class == object.getClass()) {
                ToLoginFlowAction that = (ToLoginFlowAction) object;
                if (this.arguments.containsKey("isNeedShowAuthPopup") != that.arguments.containsKey("isNeedShowAuthPopup")) {
                    return false;
                }
                if (isNeedShowAuthPopup() != that.isNeedShowAuthPopup()) {
                    return false;
                }
                return getActionId() == that.getActionId();
            }
            return false;
        }

        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // The flag is always written and defaults to false when absent, so unlike the other
            // actions this Bundle always holds its key.
            __outBundle.putBoolean("isNeedShowAuthPopup", this.arguments.containsKey("isNeedShowAuthPopup") ? (Boolean) this.arguments.get("isNeedShowAuthPopup") : false);
            return __outBundle;
        }

        public boolean isNeedShowAuthPopup() {
            // An absent argument counts as false, as in getArguments()
            Boolean value = (Boolean) this.arguments.get("isNeedShowAuthPopup");
            return value != null && value;
        }

        @Override
        public int hashCode() {
            // A false flag gives 31 * 31 = 961 plus the action id, and a true flag gives 32 * 31 =
            // 992 plus the action id.
            return (((isNeedShowAuthPopup() ? 1 : 0) + 31) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "SettingsToLoginFlow(actionId=" + getActionId() + "){isNeedShowAuthPopup=" + isNeedShowAuthPopup() + "}";
        }

        public ToLoginFlowAction() {
            this.arguments = new HashMap();
        }
    }

    public static class ToWebViewAction implements NavDirections {
        /**
         * The constructor puts both "title" and "link", or neither, because it throws first.
         */
        public final HashMap arguments;

        @Override
        public int getActionId() {
            return R.id.settings_to_webView;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object != null && ToWebViewAction.class == object.getClass()) {
                ToWebViewAction that = (ToWebViewAction) object;
                if (this.arguments.containsKey("title") != that.arguments.containsKey("title")) {
                    return false;
                }
                if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
                    return false;
                }
                // The link is compared only after the title has matched, using the same
                // presence-then-value order.
                if (this.arguments.containsKey("link") != that.arguments.containsKey("link")) {
                    return false;
                }
                if (getLink() != null ? !getLink().equals(that.getLink()) : that.getLink() != null) {
                    return false;
                }
                return getActionId() == that.getActionId();
            }
            return false;
        }

        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("title")) {
                __outBundle.putString("title", (String) this.arguments.get("title"));
            }
            // Each key is copied only if present; in a freshly constructed instance both are.
            if (this.arguments.containsKey("link")) {
                __outBundle.putString("link", (String) this.arguments.get("link"));
            }
            return __outBundle;
        }

        public String getLink() {
            return (String) this.arguments.get("link");
        }

        public String getTitle() {
            return (String) this.arguments.get("title");
        }

        @Override
        public int hashCode() {
            // With title hash t and link hash l this is ((t + 31) * 31 + l) * 31 + action id. For
            // example, t = 1 and l = 2 give (992 + 2) * 31 = 30814 plus the action id.
            return (((((getTitle() != null ? getTitle().hashCode() : 0) + 31) * 31) + (getLink() != null ? getLink().hashCode() : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "SettingsToWebView(actionId=" + getActionId() + "){title=" + getTitle() + ", link=" + getLink() + "}";
        }

        public ToWebViewAction(String title, String link) {
            this.arguments = new HashMap();
            if (title == null) {
                // The title is checked first, so when both arguments are null the message names
                // the title.
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            } else if (link != null) {
                // Entries are put only after both checks pass, so a constructed instance always
                // has both keys with non-null values.
                this.arguments.put("title", title);
                this.arguments.put("link", link);
            } else {
                throw new IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.");
            }
        }
    }
}
