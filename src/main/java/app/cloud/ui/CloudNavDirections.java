/*
 * Builds navigation requests for two actions. One, with action id action_to_mediaViewer, carries a
 * metadata id, a repository TYPE, a FileType filter and device serials. The other,
 * gallery_to_loginFlow, carries an optional isNeedShowAuthPopup flag. Each request keeps its
 * values in a raw HashMap and, in getArguments, copies them into a Bundle under the same string
 * keys, reporting a fixed action id. The static methods at the top are the entry points, and
 * equality and hashing cover both the values and the action id.
 */
package app.cloud.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import by.pellarex.files.FileRepository.TYPE;
import by.pellarex.files.db.FileType;

import com.yukon.streamvision2.R;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class CloudNavDirections {
    /**
     * Null arguments are rejected by the ActionToMediaViewer constructor, not here.
     */
    public static ActionToMediaViewer actionToMediaViewer(@NonNull String metadataId, @NonNull TYPE repo, @NonNull FileType filter, @NonNull String[] devicesSerials) {
        return new ActionToMediaViewer(metadataId, repo, filter, devicesSerials);
    }

    /**
     * Starts with no flag set; chain setNeedShowAuthPopup to add it.
     */
    public static GalleryToLoginFlow galleryToLoginFlow() {
        return new GalleryToLoginFlow();
    }

    public static class GalleryToLoginFlow implements NavDirections {
        /**
         * Within this class only setNeedShowAuthPopup writes to this map, under the single key
         * isNeedShowAuthPopup.
         */
        public final HashMap arguments;

        public GalleryToLoginFlow() {
            arguments = new HashMap<>();
        }

        @NonNull
        public GalleryToLoginFlow setNeedShowAuthPopup(boolean value) {
            arguments.put("isNeedShowAuthPopup", value);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public @NonNull
        Bundle getArguments() {
            Bundle __result = new Bundle();
            // An unset flag is still written, as false, so the Bundle always holds this key.
            if (arguments.containsKey("isNeedShowAuthPopup")) {
                boolean isNeedShowAuthPopup = (boolean) arguments.get("isNeedShowAuthPopup");
                __result.putBoolean("isNeedShowAuthPopup", isNeedShowAuthPopup);
            } else {
                __result.putBoolean("isNeedShowAuthPopup", false);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // The id ties this direction to its navigation graph action, and equals and hashCode
            // both include it.
            return R.id.gallery_to_loginFlow;
        }

        @SuppressWarnings("unchecked")
        public boolean isNeedShowAuthPopup() {
            // An unset flag reads as false, the same default that getArguments applies.
            return arguments.containsKey("isNeedShowAuthPopup") && (boolean) arguments.get("isNeedShowAuthPopup");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            GalleryToLoginFlow that = (GalleryToLoginFlow) object;
            // Presence is compared first, so a direction whose flag was set to false does not
            // equal one where it was never set, though both read false and share a hashCode.
            if (arguments.containsKey("isNeedShowAuthPopup") != that.arguments.containsKey("isNeedShowAuthPopup")) {
                return false;
            }
            if (isNeedShowAuthPopup() != that.isNeedShowAuthPopup()) {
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
            // Flag true gives 31 * 1 + 1 = 32, then 992 plus the action id; flag false gives 31,
            // then 961 plus the id.
            result = 31 * result + (isNeedShowAuthPopup() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "GalleryToLoginFlow(actionId=" + getActionId() + "){"
                    + "isNeedShowAuthPopup=" + isNeedShowAuthPopup()
                    + "}";
        }
    }

    public static class ActionToMediaViewer implements NavDirections {
        public final HashMap arguments;

        public ActionToMediaViewer(@NonNull String metadataId, @NonNull TYPE repo, @NonNull FileType filter, @NonNull String[] devicesSerials) {
            arguments = new HashMap<>();
            // Each value is checked just before it is stored, in parameter order, so the exception
            // names the first null argument; the half-filled object never reaches the caller
            // because the constructor throws.
            if (metadataId == null) {
                throw new IllegalArgumentException("Argument \"metadataId\" is marked as non-null but was passed a null value.");
            }
            arguments.put("metadataId", metadataId);
            if (repo == null) {
                throw new IllegalArgumentException("Argument \"repo\" is marked as non-null but was passed a null value.");
            }
            arguments.put("repo", repo);
            if (filter == null) {
                throw new IllegalArgumentException("Argument \"filter\" is marked as non-null but was passed a null value.");
            }
            arguments.put("filter", filter);
            if (devicesSerials == null) {
                throw new IllegalArgumentException("Argument \"devicesSerials\" is marked as non-null but was passed a null value.");
            }
            // The array reference itself is stored, so later changes to the caller's array show up
            // in the getters, equals and hashCode.
            arguments.put("devicesSerials", devicesSerials);
        }

        @Override
        @SuppressWarnings("unchecked")
        public @NonNull
        Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("metadataId")) {
                String metadataId = (String) arguments.get("metadataId");
                __result.putString("metadataId", metadataId);
            }
            if (arguments.containsKey("repo")) {
                TYPE repo = (TYPE) arguments.get("repo");
                // The branch depends on the declared class, not the value, so it is the same for
                // every call; Java enums implement Serializable, so an enum TYPE that is not
                // Parcelable goes through putSerializable. A null repo takes the Parcelable
                // branch, where casting null succeeds.
                if (Parcelable.class.isAssignableFrom(TYPE.class) || repo == null) {
                    __result.putParcelable("repo", Parcelable.class.cast(repo));
                } else if (Serializable.class.isAssignableFrom(TYPE.class)) {
                    __result.putSerializable("repo", Serializable.class.cast(repo));
                } else {
                    throw new UnsupportedOperationException(TYPE.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("filter")) {
                FileType filter = (FileType) arguments.get("filter");
                // Same rule as for repo, applied to FileType.
                if (Parcelable.class.isAssignableFrom(FileType.class) || filter == null) {
                    __result.putParcelable("filter", Parcelable.class.cast(filter));
                } else if (Serializable.class.isAssignableFrom(FileType.class)) {
                    __result.putSerializable("filter", Serializable.class.cast(filter));
                } else {
                    throw new UnsupportedOperationException(FileType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("devicesSerials")) {
                String[] devicesSerials = (String[]) arguments.get("devicesSerials");
                __result.putStringArray("devicesSerials", devicesSerials);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_to_mediaViewer;
        }

        @SuppressWarnings("unchecked")
        public @NonNull
        String getMetadataId() {
            // The constructor stores a non-null value under each of the four keys these getters
            // read.
            return (String) arguments.get("metadataId");
        }

        @SuppressWarnings("unchecked")
        public @NonNull
        TYPE getRepo() {
            return (TYPE) arguments.get("repo");
        }

        @SuppressWarnings("unchecked")
        public @NonNull
        FileType getFilter() {
            return (FileType) arguments.get("filter");
        }

        @SuppressWarnings("unchecked")
        public @NonNull
        String[] getDevicesSerials() {
            return (String[]) arguments.get("devicesSerials");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToMediaViewer that = (ActionToMediaViewer) object;
            // Each argument is compared by presence and then by value: metadataId, repo and filter
            // with equals, and the serials element by element through Arrays.equals, so two
            // distinct arrays holding the same strings count as equal.
            if (arguments.containsKey("metadataId") != that.arguments.containsKey("metadataId")) {
                return false;
            }
            if (getMetadataId() != null ? !getMetadataId().equals(that.getMetadataId()) : that.getMetadataId() != null) {
                return false;
            }
            if (arguments.containsKey("repo") != that.arguments.containsKey("repo")) {
                return false;
            }
            if (getRepo() != null ? !getRepo().equals(that.getRepo()) : that.getRepo() != null) {
                return false;
            }
            if (arguments.containsKey("filter") != that.arguments.containsKey("filter")) {
                return false;
            }
            if (getFilter() != null ? !getFilter().equals(that.getFilter()) : that.getFilter() != null) {
                return false;
            }
            if (arguments.containsKey("devicesSerials") != that.arguments.containsKey("devicesSerials")) {
                return false;
            }
            if (!Arrays.equals(getDevicesSerials(), that.getDevicesSerials())) {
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
            result = 31 * result + (getMetadataId() != null ? getMetadataId().hashCode() : 0);
            result = 31 * result + (getRepo() != null ? getRepo().hashCode() : 0);
            result = 31 * result + (getFilter() != null ? getFilter().hashCode() : 0);
            // Arrays.hashCode hashes the serial contents, keeping hashCode consistent with the
            // Arrays.equals check in equals.
            result = 31 * result + Arrays.hashCode(getDevicesSerials());
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // devicesSerials is concatenated as an array, so the text shows the array's type and
            // identity hash, not the serial strings.
            return "ActionToMediaViewer(actionId=" + getActionId() + "){"
                    + "metadataId=" + getMetadataId()
                    + ", repo=" + getRepo()
                    + ", filter=" + getFilter()
                    + ", devicesSerials=" + getDevicesSerials()
                    + "}";
        }
    }
}
