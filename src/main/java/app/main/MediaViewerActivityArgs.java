/*
 * Holds four required navigation arguments for a media viewer in a raw HashMap: a metadata id
 * string, a repository type, a file-type filter and an array of device serials. Instances come
 * from fromBundle, which rejects any missing or null argument, or from Builder, which rejects
 * nulls before returning. toBundle writes whichever keys are present back out, and equals,
 * hashCode and toString all read through the typed getters.
 */
package app.main;

import android.os.Bundle;
import android.os.Parcelable;

import by.pellarex.files.FileRepository;
import by.pellarex.files.db.FileType;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class MediaViewerActivityArgs implements androidx.navigation.NavArgs {
  public final HashMap arguments = new HashMap();

  public MediaViewerActivityArgs() {
  }

  /**
   * Copies the entries into this instance's own map, so later puts into the source map do not show
   * here; stored values such as the serial array are shared, not cloned.
   */
  public MediaViewerActivityArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static MediaViewerActivityArgs fromBundle(Bundle bundle) {
    MediaViewerActivityArgs __result = new MediaViewerActivityArgs();
    // Setting the class loader first lets the bundle unpack the Parcelable or Serializable values
    // stored for repo and filter.
    bundle.setClassLoader(MediaViewerActivityArgs.class.getClassLoader());
    // Arguments are checked in a fixed order, metadataId, repo, filter, devicesSerials, and the
    // first one missing or null throws, so a bundle lacking two of them reports only the earlier
    // one.
    if (bundle.containsKey("metadataId")) {
      String metadataId;
      metadataId = bundle.getString("metadataId");
      if (metadataId == null) {
        throw new IllegalArgumentException("Argument \"metadataId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("metadataId", metadataId);
    } else {
      throw new IllegalArgumentException("Required argument \"metadataId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("repo")) {
      FileRepository.TYPE repo;
      // The test is on the declared class, not on the value, so it gives the same answer on every
      // call; if neither interface fits, reading throws UnsupportedOperationException whatever the
      // bundle holds.
      if (Parcelable.class.isAssignableFrom(FileRepository.TYPE.class) || Serializable.class.isAssignableFrom(FileRepository.TYPE.class)) {
        // bundle.get returns an untyped Object, so a value of another type under this key fails
        // here with ClassCastException.
        repo = (FileRepository.TYPE) bundle.get("repo");
      } else {
        throw new UnsupportedOperationException(FileRepository.TYPE.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (repo == null) {
        throw new IllegalArgumentException("Argument \"repo\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("repo", repo);
    } else {
      throw new IllegalArgumentException("Required argument \"repo\" is missing and does not have an android:defaultValue");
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
      throw new IllegalArgumentException("Required argument \"filter\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("devicesSerials")) {
      String[] devicesSerials;
      // getStringArray yields null both when the key holds null and when it holds a value of
      // another type, and either case is rejected just below.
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
    // Returns null when the map lacks the key, as with an instance from the no-argument
    // constructor.
    return (String[]) arguments.get("devicesSerials");
  }

  @SuppressWarnings("unchecked")
  public FileType getFilter() {
    return (FileType) arguments.get("filter");
  }

  @SuppressWarnings("unchecked")
  public String getMetadataId() {
    return (String) arguments.get("metadataId");
  }

  @SuppressWarnings("unchecked")
  public FileRepository.TYPE getRepo() {
    return (FileRepository.TYPE) arguments.get("repo");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each key is written only if present, so an empty instance gives an empty Bundle.
    if (arguments.containsKey("metadataId")) {
      String metadataId = (String) arguments.get("metadataId");
      __result.putString("metadataId", metadataId);
    }
    if (arguments.containsKey("repo")) {
      FileRepository.TYPE repo = (FileRepository.TYPE) arguments.get("repo");
      // A null repo takes the Parcelable branch, and Class.cast passes null through, so the key is
      // stored with a null value instead of reaching the Serializable check.
      if (Parcelable.class.isAssignableFrom(FileRepository.TYPE.class) || repo == null) {
        __result.putParcelable("repo", (Parcelable) Parcelable.class.cast(repo));
      } else if (Serializable.class.isAssignableFrom(FileRepository.TYPE.class)) {
        __result.putSerializable("repo", (Serializable) Serializable.class.cast(repo));
      } else {
        throw new UnsupportedOperationException(FileRepository.TYPE.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("filter")) {
      FileType filter = (FileType) arguments.get("filter");
      if (Parcelable.class.isAssignableFrom(FileType.class) || filter == null) {
        __result.putParcelable("filter", (Parcelable) Parcelable.class.cast(filter));
      } else if (Serializable.class.isAssignableFrom(FileType.class)) {
        __result.putSerializable("filter", (Serializable) Serializable.class.cast(filter));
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
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || MediaViewerActivityArgs.class != object.getClass()) {
        return false;
    }
    MediaViewerActivityArgs that = (MediaViewerActivityArgs) object;
    // Each argument is compared in two steps: key presence first, since get returns null both for
    // a missing key and for a stored null, then the values.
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
    // Arrays.equals compares the serials element by element; plain array equals would compare
    // identity, so two args built from equal but separate arrays would differ.
    if (!Arrays.equals(getDevicesSerials(), that.getDevicesSerials())) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the four fields as 31 * (31 * (31 * (31 + m) + r) + f) + s, where m, r, f are the
    // field hashes or 0 when null and s comes from Arrays.hashCode, which hashes contents to match
    // the element-wise equals.
    int result = 1;
    result = 31 * result + (getMetadataId() != null ? getMetadataId().hashCode() : 0);
    result = 31 * result + (getRepo() != null ? getRepo().hashCode() : 0);
    result = 31 * result + (getFilter() != null ? getFilter().hashCode() : 0);
    result = 31 * result + Arrays.hashCode(getDevicesSerials());
    return result;
  }

  @Override
  public String toString() {
    return "MediaViewerActivityArgs{"
        + "metadataId=" + getMetadataId()
        + ", repo=" + getRepo()
        + ", filter=" + getFilter()
        + ", devicesSerials=" + getDevicesSerials()
        + "}";
  }

  public static class Builder {
    public final HashMap arguments = new HashMap();

    /**
     * Each argument is checked and stored in turn, so a null in a later one throws after earlier
     * entries were put, and no builder is returned.
     */
    public Builder(String metadataId, FileRepository.TYPE repo, FileType filter, String[] devicesSerials) {
      if (metadataId == null) {
        throw new IllegalArgumentException("Argument \"metadataId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("metadataId", metadataId);
      if (repo == null) {
        throw new IllegalArgumentException("Argument \"repo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("repo", repo);
      if (filter == null) {
        throw new IllegalArgumentException("Argument \"filter\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("filter", filter);
      if (devicesSerials == null) {
        throw new IllegalArgumentException("Argument \"devicesSerials\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("devicesSerials", devicesSerials);
    }

    public MediaViewerActivityArgs build() {
      // The map goes through the copying constructor, so further changes to this builder's map do
      // not affect an instance already built.
      MediaViewerActivityArgs result = new MediaViewerActivityArgs(arguments);
      return result;
    }
  }
}
