/*
 * Navigation directions for leaving the gallery: one opens the media viewer with a metadata id,
 * repository type, file type filter and list of device serials, the other opens file info for a
 * FileModel. Each direction checks its values for null on construction and stores them in an
 * untyped HashMap under fixed string keys. getArguments() turns that map into a Bundle under the
 * same keys when navigation asks for it. Equality and hash codes cover the stored values plus the
 * action id, so two directions built from equal values count as the same request.
 */
package app.ui.gallery.inject;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import by.pellarex.files.FileRepository;
import by.pellarex.files.db.FileModel;
import by.pellarex.files.db.FileType;

import com.yukon.streamvision2.R;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class GalleryNavigation {
  /**
   * Thin wrapper over the constructor, which performs all null checks.
   */
  public static ActionToMediaViewer actionToMediaViewer(@NonNull String metadataId,
      @NonNull FileRepository.TYPE repo, @NonNull FileType filter,
      @NonNull String[] devicesSerials) {
    return new ActionToMediaViewer(metadataId, repo, filter, devicesSerials);
  }

  public static ActionGalleryToFileInfo actionGalleryToFileInfo(
      @NonNull FileModel file) {
    return new ActionGalleryToFileInfo(file);
  }

  public static class ActionToMediaViewer implements NavDirections {
    /**
     * Raw map keyed by argument name; the typed getters cast values back out, so a value stored
     * under a key with the wrong type fails with ClassCastException only when read.
     */
    public final HashMap arguments = new HashMap();

    public ActionToMediaViewer(@NonNull String metadataId, @NonNull FileRepository.TYPE repo,
        @NonNull FileType filter, @NonNull String[] devicesSerials) {
      // Each argument is checked before it is stored, so a null fails fast with
      // IllegalArgumentException here rather than later while the Bundle is built; the NonNull
      // annotations do not stop null at run time.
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

    @NonNull
    public String getMetadataId() {
      return (String) arguments.get("metadataId");
    }

    @NonNull
    public FileRepository.TYPE getRepo() {
      return (FileRepository.TYPE) arguments.get("repo");
    }

    @NonNull
    public FileType getFilter() {
      return (FileType) arguments.get("filter");
    }

    @NonNull
    public String[] getDevicesSerials() {
      return (String[]) arguments.get("devicesSerials");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // A fresh Bundle is built on every call, and keys absent from the map are skipped, although
      // the constructor always stores all four.
      Bundle __result = new Bundle();
      if (arguments.containsKey("metadataId")) {
        String metadataId = (String) arguments.get("metadataId");
        __result.putString("metadataId", metadataId);
      }
      if (arguments.containsKey("repo")) {
        FileRepository.TYPE repo = (FileRepository.TYPE) arguments.get("repo");
        // The storage call is chosen from the declared class: Parcelable types use putParcelable,
        // otherwise Serializable types use putSerializable, and a class implementing neither makes
        // this throw. A null value also takes the putParcelable branch, which accepts null.
        if (Parcelable.class.isAssignableFrom(FileRepository.TYPE.class) || repo == null) {
          __result.putParcelable("repo", Parcelable.class.cast(repo));
        } else if (Serializable.class.isAssignableFrom(FileRepository.TYPE.class)) {
          __result.putSerializable("repo", Serializable.class.cast(repo));
        } else {
          throw new UnsupportedOperationException(FileRepository.TYPE.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("filter")) {
        FileType filter = (FileType) arguments.get("filter");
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
        // The array reference goes into the Bundle unchanged, and the receiving screen reads it
        // back under the same devicesSerials key.
        __result.putStringArray("devicesSerials", devicesSerials);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_to_mediaViewer;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionToMediaViewer that = (ActionToMediaViewer) object;
        // Each argument is compared in two steps, first whether both maps hold the key and then
        // the values themselves, with two nulls counting as equal.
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
        // Arrays.equals compares the serial arrays element by element, so two separately built
        // arrays with the same serials in the same order match, whereas equals on the arrays would
        // compare references.
        if (!Arrays.equals(getDevicesSerials(), that.getDevicesSerials())) {
          return false;
        }
        return getActionId() == that.getActionId();
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds each value into the hash with the multiplier 31, using 0 for null and
      // Arrays.hashCode for the serials so the result agrees with equals; arrays with the same
      // contents give the same hash regardless of identity.
      int result = 1;
      result = 31 * result + (getMetadataId() != null ? getMetadataId().hashCode() : 0);
      result = 31 * result + (getRepo() != null ? getRepo().hashCode() : 0);
      result = 31 * result + (getFilter() != null ? getFilter().hashCode() : 0);
      result = 31 * result + Arrays.hashCode(getDevicesSerials());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToMediaViewer(actionId=" + getActionId() + "){"
          + "metadataId=" + getMetadataId()
          + ", repo=" + getRepo()
          + ", filter=" + getFilter()
          + ", devicesSerials=" + getDevicesSerials()
          + "}";
    }
  }

  public static class ActionGalleryToFileInfo implements NavDirections {
    /**
     * Holds one entry under the key file, the same key getArguments writes into the Bundle.
     */
    public final HashMap arguments = new HashMap();

    public ActionGalleryToFileInfo(@NonNull FileModel file) {
      // A null file is rejected here, so getFile only returns null if the public map is changed
      // from outside.
      if (file == null) {
        throw new IllegalArgumentException("Argument \"file\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("file", file);
    }

    @NonNull
    public FileModel getFile() {
      return (FileModel) arguments.get("file");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("file")) {
        FileModel file = (FileModel) arguments.get("file");
        // Uses the same Parcelable-first, then Serializable choice as ActionToMediaViewer. The
        // branch depends only on the declared FileModel class, so it is the same on every call.
        if (Parcelable.class.isAssignableFrom(FileModel.class) || file == null) {
          __result.putParcelable("file", Parcelable.class.cast(file));
        } else if (Serializable.class.isAssignableFrom(FileModel.class)) {
          __result.putSerializable("file", Serializable.class.cast(file));
        } else {
          throw new UnsupportedOperationException(FileModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_gallery_to_fileInfo;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionGalleryToFileInfo that = (ActionGalleryToFileInfo) object;
        if (arguments.containsKey("file") != that.arguments.containsKey("file")) {
          return false;
        }
        if (getFile() != null ? !getFile().equals(that.getFile()) : that.getFile() != null) {
          return false;
        }
        // The action id is fixed per class, and both objects were checked to have the same runtime
        // class, so this comparison always matches and equality rests on the file alone.
        return getActionId() == that.getActionId();
      }
      return false;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For a null file the hash becomes 31 * (31 * 1 + 0) + actionId, that is 961 + actionId; a
      // non-null file adds 31 times its own hash code.
      result = 31 * result + (getFile() != null ? getFile().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGalleryToFileInfo(actionId=" + getActionId() + "){"
          + "file=" + getFile()
          + "}";
    }
  }
}
