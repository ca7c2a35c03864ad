/*
 * Reads four navigation arguments out of an Android Bundle, a FileModel, a repository TYPE and the
 * editPhone and editCloud flags, and keeps them in a map for typed getters. fromBundle is what
 * fills the map: it demands all four keys and rejects a bundle that lacks any of them or holds
 * null for either object. The getters then read from that map, and equals, hashCode and toString
 * are built on those getters.
 */
package app.cloud.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import by.pellarex.files.FileRepository.TYPE;
import by.pellarex.files.db.FileModel;

import java.io.Serializable;
import java.util.HashMap;

public class FileRenameDialogArgs implements NavArgs {
    /**
     * Raw map from argument name to value; the no-arg constructor leaves it empty, and in this
     * class only fromBundle fills it.
     */
    public final HashMap arguments;

    public FileRenameDialogArgs() {
        arguments = new HashMap<>();
    }

    @SuppressWarnings("unchecked")
    public static FileRenameDialogArgs fromBundle(@NonNull Bundle bundle) {
        FileRenameDialogArgs __result = new FileRenameDialogArgs();
        // The class loader lets the Bundle unmarshal FileModel and TYPE values, which are app
        // classes the default loader may not find.
        bundle.setClassLoader(FileRenameDialogArgs.class.getClassLoader());
        // Checks run in the order fileModel, repoType, editPhone, editCloud, so a bundle missing
        // several keys reports the first of these.
        if (bundle.containsKey("fileModel")) {
            FileModel fileModel;
            // This test is on the class, not the value, so it passes or fails the same way for
            // every bundle; bundle.get then returns the stored object, and the cast throws
            // ClassCastException if it is of another type.
            if (Parcelable.class.isAssignableFrom(FileModel.class) || Serializable.class.isAssignableFrom(FileModel.class)) {
                fileModel = (FileModel) bundle.get("fileModel");
            } else {
                throw new UnsupportedOperationException(FileModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (fileModel == null) {
                throw new IllegalArgumentException("Argument \"fileModel\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("fileModel", fileModel);
        } else {
            throw new IllegalArgumentException("Required argument \"fileModel\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("repoType")) {
            TYPE repoType;
            if (Parcelable.class.isAssignableFrom(TYPE.class) || Serializable.class.isAssignableFrom(TYPE.class)) {
                repoType = (TYPE) bundle.get("repoType");
            } else {
                throw new UnsupportedOperationException(TYPE.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (repoType == null) {
                throw new IllegalArgumentException("Argument \"repoType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("repoType", repoType);
        } else {
            throw new IllegalArgumentException("Required argument \"repoType\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("editPhone")) {
            boolean editPhone = bundle.getBoolean("editPhone");
            __result.arguments.put("editPhone", editPhone);
        } else {
            throw new IllegalArgumentException("Required argument \"editPhone\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("editCloud")) {
            boolean editCloud = bundle.getBoolean("editCloud");
            __result.arguments.put("editCloud", editCloud);
        } else {
            throw new IllegalArgumentException("Required argument \"editCloud\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public @NonNull
    FileModel getFileModel() {
        return (FileModel) arguments.get("fileModel");
    }

    @SuppressWarnings("unchecked")
    public @NonNull
    TYPE getRepoType() {
        return (TYPE) arguments.get("repoType");
    }

    /**
     * Unboxes the stored Boolean; an instance from fromBundle always holds this key, while one
     * from the empty constructor would throw NullPointerException here.
     */
    @SuppressWarnings("unchecked")
    public boolean isEditPhone() {
        return (boolean) arguments.get("editPhone");
    }

    @SuppressWarnings("unchecked")
    public boolean isEditCloud() {
        return (boolean) arguments.get("editCloud");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        FileRenameDialogArgs that = (FileRenameDialogArgs) object;
        // Key presence is compared before the values, so two instances match only if they hold the
        // same keys and equal values, with null matching null.
        if (arguments.containsKey("fileModel") != that.arguments.containsKey("fileModel")) {
            return false;
        }
        if (getFileModel() != null ? !getFileModel().equals(that.getFileModel()) : that.getFileModel() != null) {
            return false;
        }
        if (arguments.containsKey("repoType") != that.arguments.containsKey("repoType")) {
            return false;
        }
        if (getRepoType() != null ? !getRepoType().equals(that.getRepoType()) : that.getRepoType() != null) {
            return false;
        }
        if (arguments.containsKey("editPhone") != that.arguments.containsKey("editPhone")) {
            return false;
        }
        if (isEditPhone() != that.isEditPhone()) {
            return false;
        }
        if (arguments.containsKey("editCloud") != that.arguments.containsKey("editCloud")) {
            return false;
        }
        if (isEditCloud() != that.isEditCloud()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Combines the four getters with the 31 multiplier, counting a null object as 0 and each
        // flag as 1 or 0, over the same fields that equals compares.
        result = 31 * result + (getFileModel() != null ? getFileModel().hashCode() : 0);
        result = 31 * result + (getRepoType() != null ? getRepoType().hashCode() : 0);
        result = 31 * result + (isEditPhone() ? 1 : 0);
        result = 31 * result + (isEditCloud() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FileRenameDialogFragmentArgs{"
                + "fileModel=" + getFileModel()
                + ", repoType=" + getRepoType()
                + ", editPhone=" + isEditPhone()
                + ", editCloud=" + isEditCloud()
                + "}";
    }
}
