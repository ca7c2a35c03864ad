/*
 * Unpacks the single required file argument of the file info dialog from a Bundle and wraps it for
 * typed access and value comparison. fromBundle throws if the key is absent or holds null, so
 * getFile on an instance built that way returns a non-null model. equals and hashCode depend only
 * on that one value.
 */
package app.ui.gallery.inject;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import by.pellarex.files.db.FileModel;

import java.io.Serializable;
import java.util.HashMap;

public class FileInfoDialogFragmentArgs implements NavArgs {
    @SuppressWarnings("unchecked")
    public final HashMap arguments = new HashMap();


    @SuppressWarnings("unchecked")
    @NonNull
    public static FileInfoDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
        FileInfoDialogFragmentArgs __result = new FileInfoDialogFragmentArgs();
        // Set before reading so that a FileModel stored as a Parcelable or Serializable can be
        // rebuilt with the app's classes.
        bundle.setClassLoader(FileInfoDialogFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("file")) {
            if (Parcelable.class.isAssignableFrom(FileModel.class)
                    || Serializable.class.isAssignableFrom(FileModel.class)) {
                // A value of another type under this key makes the cast throw ClassCastException,
                // not IllegalArgumentException.
                FileModel file = (FileModel) bundle.get("file");
                if (file == null) {
                    throw new IllegalArgumentException("Argument \"file\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("file", file);
            } else {
                throw new UnsupportedOperationException(FileModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"file\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }


    @SuppressWarnings("unchecked")
    @NonNull
    public FileModel getFile() {
        return (FileModel) arguments.get("file");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || FileInfoDialogFragmentArgs.class != object.getClass()) {
            return false;
        }
        FileInfoDialogFragmentArgs that = (FileInfoDialogFragmentArgs) object;
        if (arguments.containsKey("file") != that.arguments.containsKey("file")) {
            return false;
        }
        // Delegates to FileModel.equals, so how two files match is decided by that class.
        if (getFile() != null ? !getFile().equals(that.getFile()) : that.getFile() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With a null file this is 31*1 + 0 = 31; otherwise it is 31 plus the file's own hash.
        result = 31 * result + (getFile() != null ? getFile().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FileInfoDialogFragmentArgs{"
                + "file=" + getFile()
                + "}";
    }
}
