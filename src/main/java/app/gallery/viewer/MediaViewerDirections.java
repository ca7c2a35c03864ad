/*
 * Builds the NavDirections objects the media viewer navigates with: video editing with one
 * FileModel, a rename dialog with a FileModel, a repository type and two edit flags, and the login
 * flow with an optional auth-popup flag. Each action class keeps its values in a raw HashMap keyed
 * by argument name, getArguments copies them into a new Bundle, and getActionId returns a fixed
 * destination id from R. equals, hashCode and toString read the same map plus the action id, so
 * two actions of one class compare equal when their stored arguments match.
 */
package app.gallery.viewer;

import android.os.Bundle;
import android.os.Parcelable;

import by.pellarex.files.FileRepository;
import by.pellarex.files.db.FileModel;

import androidx.navigation.NavDirections;

import com.yukon.streamvision2.R;

import java.io.Serializable;
import java.util.HashMap;

public class MediaViewerDirections {
  public MediaViewerDirections() {
  }

  /**
   * A null fileModel or repoType makes the constructor throw IllegalArgumentException before any
   * action is returned; the two flags are stored as given.
   */
  public static ActionMediaViewerToFileRenameDialogFragment actionToFileRenameDialogFragment(
      FileModel fileModel, FileRepository.TYPE repoType, boolean editPhone,
      boolean editCloud) {
    return new ActionMediaViewerToFileRenameDialogFragment(fileModel, repoType, editPhone, editCloud);
  }

  /**
   * The returned action has no flag entry; chain setNeedShowAuthPopup to add one, otherwise
   * getArguments writes false for it.
   */
  public static ActionToLoginFlow actionToLoginFlow() {
    return new ActionToLoginFlow();
  }

  public static ActionToVideoEdit actionToVideoEdit(FileModel fileModel) {
    return new ActionToVideoEdit(fileModel);
  }

  public static class ActionToVideoEdit implements NavDirections {
    /**
     * Public and final, so the reference is fixed but its entries can still be changed from
     * outside; all getters, equals and hashCode read from it.
     */
    public final HashMap arguments = new HashMap();

    public ActionToVideoEdit(FileModel fileModel) {
      if (fileModel == null) {
        throw new IllegalArgumentException("Argument \"fileModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fileModel", fileModel);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always puts this key, so this branch is skipped only if the entry was
      // removed from the public map afterwards.
      if (arguments.containsKey("fileModel")) {
        FileModel fileModel = (FileModel) arguments.get("fileModel");
        // The Bundle method is picked by FileModel's class, not by the instance: putParcelable if
        // the class implements Parcelable or the value is null, else putSerializable if it
        // implements Serializable, otherwise UnsupportedOperationException. The class does not
        // change at run time, so every call takes the same branch.
        if (Parcelable.class.isAssignableFrom(FileModel.class) || fileModel == null) {
          __result.putParcelable("fileModel", (Parcelable) Parcelable.class.cast(fileModel));
        } else if (Serializable.class.isAssignableFrom(FileModel.class)) {
          __result.putSerializable("fileModel", (Serializable) Serializable.class.cast(fileModel));
        } else {
          throw new UnsupportedOperationException(FileModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_to_videoEdit;
    }

    @SuppressWarnings("unchecked")
    public FileModel getFileModel() {
      return (FileModel) arguments.get("fileModel");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }

      ActionToVideoEdit that = (ActionToVideoEdit) object;
      if (arguments.containsKey("fileModel") != that.arguments.containsKey("fileModel")) {
        return false;
      }
      if (getFileModel() != null ? !getFileModel().equals(that.getFileModel()) : that.getFileModel() != null) {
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
      // A null FileModel contributes 0, so in that case the result is 31 * 31 + actionId = 961 +
      // actionId.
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

  /**
   * Carries the file, its repository type and the two edit flags to the rename dialog; the file
   * and type are required, and the flags always get an entry.
   */
  public static class ActionMediaViewerToFileRenameDialogFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionMediaViewerToFileRenameDialogFragment(FileModel fileModel,
        FileRepository.TYPE repoType, boolean editPhone, boolean editCloud) {
      if (fileModel == null) {
        throw new IllegalArgumentException("Argument \"fileModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fileModel", fileModel);
      if (repoType == null) {
        throw new IllegalArgumentException("Argument \"repoType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("repoType", repoType);
      // The flags go into the map as boxed Boolean values and are unboxed by the casts in
      // getArguments, isEditPhone and isEditCloud.
      this.arguments.put("editPhone", editPhone);
      this.arguments.put("editCloud", editCloud);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("fileModel")) {
        FileModel fileModel = (FileModel) arguments.get("fileModel");
        if (Parcelable.class.isAssignableFrom(FileModel.class) || fileModel == null) {
          __result.putParcelable("fileModel", (Parcelable) Parcelable.class.cast(fileModel));
        } else if (Serializable.class.isAssignableFrom(FileModel.class)) {
          __result.putSerializable("fileModel", (Serializable) Serializable.class.cast(fileModel));
        } else {
          throw new UnsupportedOperationException(FileModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("repoType")) {
        FileRepository.TYPE repoType = (FileRepository.TYPE) arguments.get("repoType");
        // Same class-based choice as for fileModel; if TYPE is an enum that is not Parcelable, it
        // reaches putSerializable, since every Java enum implements Serializable.
        if (Parcelable.class.isAssignableFrom(FileRepository.TYPE.class) || repoType == null) {
          __result.putParcelable("repoType", (Parcelable) Parcelable.class.cast(repoType));
        } else if (Serializable.class.isAssignableFrom(FileRepository.TYPE.class)) {
          __result.putSerializable("repoType", (Serializable) Serializable.class.cast(repoType));
        } else {
          throw new UnsupportedOperationException(FileRepository.TYPE.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("editPhone")) {
        boolean editPhone = (boolean) arguments.get("editPhone");
        __result.putBoolean("editPhone", editPhone);
      }
      if (arguments.containsKey("editCloud")) {
        boolean editCloud = (boolean) arguments.get("editCloud");
        __result.putBoolean("editCloud", editCloud);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_mediaViewer_to_fileRenameDialogFragment;
    }

    @SuppressWarnings("unchecked")
    public FileModel getFileModel() {
      return (FileModel) arguments.get("fileModel");
    }

    @SuppressWarnings("unchecked")
    public FileRepository.TYPE getRepoType() {
      return (FileRepository.TYPE) arguments.get("repoType");
    }

    public boolean isEditPhone() {
      // Casting a missing entry to boolean throws NullPointerException; the constructor always
      // stores both flags, so this holds only while the map keeps them.
      return (boolean) arguments.get("editPhone");
    }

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

      ActionMediaViewerToFileRenameDialogFragment that = (ActionMediaViewerToFileRenameDialogFragment) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getFileModel() != null ? getFileModel().hashCode() : 0);
      result = 31 * result + (getRepoType() != null ? getRepoType().hashCode() : 0);
      result = 31 * result + (isEditPhone() ? 1 : 0);
      // Flags add 1 for true and 0 for false; with file hash f and type hash t, editPhone true and
      // editCloud false give 31 * (31 * (31 * (31 * (31 + f) + t) + 1)) + actionId.
      result = 31 * result + (isEditCloud() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMediaViewerToFileRenameDialogFragment(actionId=" + getActionId() + "){"
          + "fileModel=" + getFileModel()
          + ", repoType=" + getRepoType()
          + ", editPhone=" + isEditPhone()
          + ", editCloud=" + isEditCloud()
          + "}";
    }
  }

  /**
   * Unlike the other two actions, its only argument is optional, and getArguments fills in false
   * when the flag was never set.
   */
  public static class ActionToLoginFlow implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionToLoginFlow() {
    }

    public ActionToLoginFlow setNeedShowAuthPopup(boolean isNeedShowAuthPopup) {
      this.arguments.put("isNeedShowAuthPopup", isNeedShowAuthPopup);
      // Returning this lets the call be chained on the result of actionToLoginFlow.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isNeedShowAuthPopup")) {
        boolean isNeedShowAuthPopup = (boolean) arguments.get("isNeedShowAuthPopup");
        __result.putBoolean("isNeedShowAuthPopup", isNeedShowAuthPopup);
      } else {
        // Writing false for an unset flag means the destination always finds the key in the
        // Bundle.
        __result.putBoolean("isNeedShowAuthPopup", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_to_loginFlow;
    }

    /**
     * An unset flag reads as false, the same default that getArguments applies.
     */
    @SuppressWarnings("unchecked")
    public boolean isNeedShowAuthPopup() {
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

      ActionToLoginFlow that = (ActionToLoginFlow) object;
      // Key presence is compared, so an action with the flag explicitly set to false is not equal
      // to a fresh one, even though both report false and hashCode gives them the same value.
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
      // This gives 961 + actionId when the flag is false or unset and 992 + actionId when it is
      // true.
      result = 31 * result + (isNeedShowAuthPopup() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToLoginFlow(actionId=" + getActionId() + "){"
          + "isNeedShowAuthPopup=" + isNeedShowAuthPopup()
          + "}";
    }
  }
}
