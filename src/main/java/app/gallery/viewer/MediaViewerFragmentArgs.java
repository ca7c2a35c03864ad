/*
 * Reads the media viewer's navigation arguments from a Bundle into a map and exposes them through
 * typed getters. fromBundle requires metadataId and devicesSerials, throwing
 * IllegalArgumentException when either is absent or null. When the repo and filter keys are
 * missing, it fills them with FileRepository.TYPE.PHONE and FileType.UNKNOWN. equals, hashCode and
 * toString work over the same four entries.
 */
package app.gallery.viewer;

import android.os.Bundle;
import android.os.Parcelable;

import by.pellarex.files.FileRepository;
import by.pellarex.files.db.FileType;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class MediaViewerFragmentArgs implements NavArgs {
  /**
   * The no-argument constructor leaves this map empty, so every getter on such an instance returns
   * null until fromBundle fills it.
   */
  public final HashMap arguments = new HashMap();

  public MediaViewerFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static MediaViewerFragmentArgs fromBundle(Bundle bundle) {
    MediaViewerFragmentArgs __result = new MediaViewerFragmentArgs();
    // The class loader is set before any read so the Bundle can unparcel values of app classes
    // such as FileRepository.TYPE and FileType.
    bundle.setClassLoader(MediaViewerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("metadataId")) {
      String metadataId;
      metadataId = bundle.getString("metadataId");
      // A present key holding null is rejected just like a missing key, only with a different
      // message.
      if (metadataId == null) {
        throw new IllegalArgumentException("Argument \"metadataId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("metadataId", metadataId);
    } else {
      throw new IllegalArgumentException("Required argument \"metadataId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("repo")) {
      FileRepository.TYPE repo;
      // The type test is on the class, so it gives the same answer every time; if TYPE is an enum
      // it passes, because every Java enum is Serializable.
      if (Parcelable.class.isAssignableFrom(FileRepository.TYPE.class) || Serializable.class.isAssignableFrom(FileRepository.TYPE.class)) {
        // bundle.get returns Object, so a value of another type under this key fails here with
        // ClassCastException.
        repo = (FileRepository.TYPE) bundle.get("repo");
      } else {
        throw new UnsupportedOperationException(FileRepository.TYPE.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (repo == null) {
        throw new IllegalArgumentException("Argument \"repo\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("repo", repo);
    } else {
      // Only a missing repo defaults to PHONE; an explicit null still throws above.
      __result.arguments.put("repo", FileRepository.TYPE.PHONE);
    }
    if (bundle.containsKey("filter")) {
      FileType filter;
      if (Parcelable.class.isAssignableFrom(FileType.class) || Serializable.class.isAssignableFrom(FileType.class)) {
        filter = (FileType) bundle.get("filter");
      } else {
        throw new UnsupportedOperationException(FileType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (filter == null) {
        throw new IllegalArgumentException("Argument \"filter\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("filter", filter);
    } else {
      // Only a missing filter defaults to UNKNOWN; an explicit null still throws above.
      __result.arguments.put("filter", FileType.UNKNOWN);
    }
    if (bundle.containsKey("devicesSerials")) {
      String[] devicesSerials;
      // getStringArray returns null both when there is no value and when the value is not a String
      // array, so a wrongly typed entry also ends in the null check.
      devicesSerials = bundle.getStringArray("devicesSerials");
      if (devicesSerials == null) {
        throw new IllegalArgumentException("Argument \"devicesSerials\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("devicesSerials", devicesSerials);
    } else {
      throw new IllegalArgumentException("Required argument \"devicesSerials\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String[] getDevicesSerials() {
    return (String[])arguments.get("devicesSerials");
  }

  @SuppressWarnings("unchecked")
  public FileType getFilter() {
    return (FileType)arguments.get("filter");
  }

  @SuppressWarnings("unchecked")
  public String getMetadataId() {
    return (String)arguments.get("metadataId");
  }

  @SuppressWarnings("unchecked")
  public FileRepository.TYPE getRepo() {
    return (FileRepository.TYPE)arguments.get("repo");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object != null && getClass() == object.getClass()) {
        MediaViewerFragmentArgs that = (MediaViewerFragmentArgs) object;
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
        // Arrays are compared element by element, so args built from two separate arrays with the
        // same serials are equal.
        if (!Arrays.equals(getDevicesSerials(), that.getDevicesSerials())) {
          return false;
        }
        return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getMetadataId() != null ? getMetadataId().hashCode() : 0);
    result = 31 * result + (getRepo() != null ? getRepo().hashCode() : 0);
    result = 31 * result + (getFilter() != null ? getFilter().hashCode() : 0);
    // Arrays.hashCode hashes by content, matching the element-wise equals above.
    result = 31 * result + Arrays.hashCode(getDevicesSerials());
    return result;
  }

  @Override
  public String toString() {
    // The serials array is concatenated directly, so it prints as the array's type and identity
    // hash rather than its elements.
    return "MediaViewerFragmentArgs{"
        + "metadataId=" + getMetadataId()
        + ", repo=" + getRepo()
        + ", filter=" + getFilter()
        + ", devicesSerials=" + getDevicesSerials()
        + "}";
  }
}
