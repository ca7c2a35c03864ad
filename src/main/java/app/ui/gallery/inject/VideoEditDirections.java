/*
 * Describes the navigation action to the video edit screen, which carries one required FileModel.
 * toVideoEdit builds an ActionToVideoEdit, whose constructor rejects null, and the navigation
 * library then calls getActionId and getArguments to perform the move. getArguments packs the
 * model into a Bundle as a Parcelable when FileModel implements Parcelable, and otherwise as a
 * Serializable.
 */
package app.ui.gallery.inject;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import by.pellarex.files.db.FileModel;

import com.yukon.streamvision2.R;

import java.io.Serializable;
import java.util.HashMap;

public class VideoEditDirections {

    @NonNull
    public static ActionToVideoEdit toVideoEdit(@NonNull FileModel fileModel) {
        return new ActionToVideoEdit(fileModel);
    }

    public static class ActionToVideoEdit implements NavDirections {
        @SuppressWarnings("unchecked")
        public final HashMap arguments = new HashMap();

        public ActionToVideoEdit(@NonNull FileModel fileModel) {
            // The check runs at run time because the @NonNull annotation by itself does not stop a
            // null argument.
            if (fileModel == null) {
                throw new IllegalArgumentException("Argument \"fileModel\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("fileModel", fileModel);
        }

        @Override
        public int getActionId() {
            return R.id.action_to_videoEdit;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("fileModel")) {
                FileModel fileModel = (FileModel) arguments.get("fileModel");
                // The null test sends a null value to the Parcelable branch, where
                // Parcelable.class.cast passes null through; the class test gives the same answer
                // on every call.
                if (Parcelable.class.isAssignableFrom(FileModel.class)
                        || fileModel == null) {
                    __result.putParcelable("fileModel", (Parcelable) Parcelable.class.cast(fileModel));
                } else if (Serializable.class.isAssignableFrom(FileModel.class)) {
                    __result.putSerializable("fileModel", (Serializable) Serializable.class.cast(fileModel));
                } else {
                    // Reached only if FileModel is neither Parcelable nor Serializable, in which
                    // case it fails on every call, whatever the value.
                    throw new UnsupportedOperationException(FileModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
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
            if (object == null || ActionToVideoEdit.class != object.getClass()) {
                return false;
            }
            ActionToVideoEdit that = (ActionToVideoEdit) object;
            if (arguments.containsKey("fileModel") != that.arguments.containsKey("fileModel")) {
                return false;
            }
            if (getFileModel() != null ? !getFileModel().equals(that.getFileModel()) : that.getFileModel() != null) {
                return false;
            }
            // The action id is part of equality; it is the same constant for every instance of
            // this class, so this test only matters against differently built objects.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With a null model this gives 31*31 + id, that is 961 plus the action id.
            result = 31 * result + (getFileModel() != null ? getFileModel().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionToVideoEdit(actionId=" + getActionId() + "){"
                    + "fileModel=" + getFileModel()
                    + "}";
        }
    }
}
