/*
 * Reads the video edit screen's navigation argument out of a Bundle into a typed holder.
 * fromBundle checks the required "fileModel" entry and stores it in the shared arguments map.
 * getFileModel, equals, hashCode and toString all read the value back from that map. In the shown
 * code only fromBundle writes to the map, so a holder made any other way stays empty.
 */
package app.gallery.viewer;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import by.pellarex.files.db.FileModel;

import java.io.Serializable;
import java.util.HashMap;

public class VideoEditFragmentArgs implements NavArgs {
  @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static VideoEditFragmentArgs fromBundle(Bundle bundle) {
    VideoEditFragmentArgs __result = new VideoEditFragmentArgs();
    // Sets the class loader used to rebuild Parcelable or Serializable values, so the app's
    // FileModel class can be resolved when the entry is read.
    bundle.setClassLoader(VideoEditFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("fileModel")) {
      // This runtime check looks at the declared type: if FileModel implements neither interface,
      // reading fails with UnsupportedOperationException instead of attempting the cast.
      if (Parcelable.class.isAssignableFrom(FileModel.class) || Serializable.class.isAssignableFrom(FileModel.class)) {
        // A stored value of some other type makes this cast throw ClassCastException, while a key
        // mapped to null goes on to the null check below.
        FileModel fileModel = (FileModel) bundle.get("fileModel");
        if (fileModel == null) {
          throw new IllegalArgumentException("Argument \"fileModel\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("fileModel", fileModel);
      } else {
        throw new UnsupportedOperationException(FileModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"fileModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public FileModel getFileModel() {
    return (FileModel) arguments.get("fileModel");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    VideoEditFragmentArgs that = (VideoEditFragmentArgs) object;
    // Presence of the key must match before the values are compared, so an empty holder never
    // equals a filled one.
    if (arguments.containsKey("fileModel") != that.arguments.containsKey("fileModel")) {
      return false;
    }
    if (getFileModel() != null ? !getFileModel().equals(that.getFileModel()) : that.getFileModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: with a null model the hash is 31 * 1 + 0 = 31; otherwise it is 31 plus the model's
    // own hash.
    result = 31 * result + (getFileModel() != null ? getFileModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VideoEditFragmentArgs{"
        + "fileModel=" + getFileModel()
        + "}";
  }
}
