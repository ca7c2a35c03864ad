/*
 * Reads the four required navigation arguments of the device media viewer screen out of a Bundle
 * and exposes them through typed getters. fromBundle fills the shared arguments map key by key,
 * and each key must be present and non-null or it throws IllegalArgumentException, so getters on
 * an instance built by fromBundle never see a missing key. equals, hashCode and toString all read
 * through the same getters. Two instances are equal when all four values match, with the serial
 * array compared element by element.
 */
package app.ui.gallery.inject;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import by.pellarex.files.FileRepository;
import by.pellarex.files.db.FileType;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class DeviceMediaViewerFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value, using the same key strings as the Bundle; the reference
     * is final but the map is public, so its entries can still change.
     */
    @SuppressWarnings("unchecked")
    public final HashMap arguments = new HashMap();


    @SuppressWarnings("unchecked")
    @NonNull
    public static DeviceMediaViewerFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DeviceMediaViewerFragmentArgs __result = new DeviceMediaViewerFragmentArgs();
        // The class loader is set before any read so that Parcelable or Serializable values whose
        // classes belong to the app can be unmarshalled from the Bundle.
        bundle.setClassLoader(DeviceMediaViewerFragmentArgs.class.getClassLoader());
        // A missing key and a key mapped to null both throw IllegalArgumentException, but with
        // different messages, so the message tells which case occurred.
        if (bundle.containsKey("metadataId")) {
            String metadataId = bundle.getString("metadataId");
            if (metadataId == null) {
                throw new IllegalArgumentException("Argument \"metadataId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("metadataId", metadataId);
        } else {
            throw new IllegalArgumentException("Required argument \"metadataId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("repo")) {
            // The test is on the class, not on the value, so it gives the same answer on every
            // call; if TYPE is a Java enum, it is Serializable and this branch is taken.
            if (Parcelable.class.isAssignableFrom(FileRepository.TYPE.class)
                    || Serializable.class.isAssignableFrom(FileRepository.TYPE.class)) {
                // bundle.get returns Object, so a value of another type under this key makes the
                // cast throw ClassCastException instead of IllegalArgumentException.
                FileRepository.TYPE repo = (FileRepository.TYPE) bundle.get("repo");
                if (repo == null) {
                    throw new IllegalArgumentException("Argument \"repo\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("repo", repo);
            } else {
                throw new UnsupportedOperationException(FileRepository.TYPE.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"repo\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("filter")) {
            if (Parcelable.class.isAssignableFrom(FileType.class)
                    || Serializable.class.isAssignableFrom(FileType.class)) {
                // Same pattern as repo: a wrongly typed value fails in the cast, and a null value
                // fails in the check below.
                FileType filter = (FileType) bundle.get("filter");
                if (filter == null) {
                    throw new IllegalArgumentException("Argument \"filter\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("filter", filter);
            } else {
                throw new UnsupportedOperationException(FileType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"filter\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("devicesSerials")) {
            // getStringArray gives null both for a null value and for a value that is not a
            // String[], so a wrongly typed value ends in the null-value exception; an empty array
            // passes.
            String[] devicesSerials = bundle.getStringArray("devicesSerials");
            if (devicesSerials == null) {
                throw new IllegalArgumentException("Argument \"devicesSerials\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("devicesSerials", devicesSerials);
        } else {
            throw new IllegalArgumentException("Required argument \"devicesSerials\" is missing and does not have an android:defaultValue");
        }
        // Reached only when all four keys were present and non-null; any earlier failure throws
        // without returning a partly filled object.
        return __result;
    }


    @SuppressWarnings("unchecked")
    @NonNull
    public String[] getDevicesSerials() {
        // Returns the stored array reference itself, so changes to its elements show up in this
        // object's equals and hashCode.
        return (String[]) arguments.get("devicesSerials");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public FileType getFilter() {
        return (FileType) arguments.get("filter");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMetadataId() {
        return (String) arguments.get("metadataId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public FileRepository.TYPE getRepo() {
        return (FileRepository.TYPE) arguments.get("repo");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || DeviceMediaViewerFragmentArgs.class != object.getClass()) {
            return false;
        }
        DeviceMediaViewerFragmentArgs that = (DeviceMediaViewerFragmentArgs) object;
        // Key presence is compared before the value, so an instance lacking a key differs from one
        // that holds that key mapped to null.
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
        // Arrays.equals compares element by element, so two distinct arrays with the same serials
        // in the same order count as equal, and two nulls are equal too.
        if (!Arrays.equals(getDevicesSerials(), that.getDevicesSerials())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the four fields with multiplier 31 in the same order as equals; with every field
        // null or absent the result is 31*31*31*31 = 923521.
        int result = 1;
        result = 31 * result + (getMetadataId() != null ? getMetadataId().hashCode() : 0);
        result = 31 * result + (getRepo() != null ? getRepo().hashCode() : 0);
        result = 31 * result + (getFilter() != null ? getFilter().hashCode() : 0);
        result = 31 * result + java.util.Arrays.hashCode(getDevicesSerials());
        return result;
    }

    @Override
    public String toString() {
        return "DeviceMediaViewerFragmentArgs{"
                + "metadataId=" + getMetadataId()
                + ", repo=" + getRepo()
                + ", filter=" + getFilter()
                + ", devicesSerials=" + getDevicesSerials()
                + "}";
    }
}
