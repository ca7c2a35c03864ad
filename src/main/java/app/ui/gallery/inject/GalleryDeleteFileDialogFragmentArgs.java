/*
 * Reads the delete dialog's two required arguments, a FileModel and an int repo code, from a
 * Bundle and offers them through typed getters and value-based equality. fromBundle rejects a
 * missing key for either argument and a null file model. The int has no null check because getInt
 * always returns a number.
 */
package app.ui.gallery.inject;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import by.pellarex.files.db.FileModel;

import java.io.Serializable;
import java.util.HashMap;

public class GalleryDeleteFileDialogFragmentArgs implements NavArgs {
    @SuppressWarnings("unchecked")
    public final HashMap arguments = new HashMap();


    @SuppressWarnings("unchecked")
    @NonNull
    public static GalleryDeleteFileDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
        GalleryDeleteFileDialogFragmentArgs __result = new GalleryDeleteFileDialogFragmentArgs();
        // Needed so the FileModel, a class of the app, can be unmarshalled from the Bundle.
        bundle.setClassLoader(GalleryDeleteFileDialogFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("fileModel")) {
            if (Parcelable.class.isAssignableFrom(FileModel.class)
                    || Serializable.class.isAssignableFrom(FileModel.class)) {
                // A value of another type under this key makes the cast throw ClassCastException.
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
        if (bundle.containsKey("repo")) {
            int repo;
            // getInt returns 0 when the stored value is not an int, so a wrongly typed repo value
            // passes silently as 0.
            repo = bundle.getInt("repo");
            // Autoboxed to Integer for the raw map; getRepo unboxes it again.
            __result.arguments.put("repo", repo);
        } else {
            throw new IllegalArgumentException("Required argument \"repo\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }


    @SuppressWarnings("unchecked")
    @NonNull
    public FileModel getFileModel() {
        return (FileModel) arguments.get("fileModel");
    }

    @SuppressWarnings("unchecked")
    public int getRepo() {
        // Unboxing throws NullPointerException if the key is absent; an instance built by
        // fromBundle always holds it.
        return (int) arguments.get("repo");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || GalleryDeleteFileDialogFragmentArgs.class != object.getClass()) {
            return false;
        }
        GalleryDeleteFileDialogFragmentArgs that = (GalleryDeleteFileDialogFragmentArgs) object;
        if (arguments.containsKey("fileModel") != that.arguments.containsKey("fileModel")) {
            return false;
        }
        if (getFileModel() != null ? !getFileModel().equals(that.getFileModel()) : that.getFileModel() != null) {
            return false;
        }
        if (arguments.containsKey("repo") != that.arguments.containsKey("repo")) {
            return false;
        }
        // Compared with != because getRepo returns a primitive int.
        if (getRepo() != that.getRepo()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getFileModel() != null ? getFileModel().hashCode() : 0);
        // Adds the int directly; for example, a null file model with repo 2 gives 31*(31*1 + 0) +
        // 2 = 963.
        result = 31 * result + getRepo();
        return result;
    }

    @Override
    public String toString() {
        return "GalleryDeleteFileDialogFragmentArgs{"
                + "fileModel=" + getFileModel()
                + ", repo=" + getRepo()
                + "}";
    }
}
