/*
 * Abstract binding for a file detail screen. It exposes a download button, an edit image, a nested
 * binding for included content and a toolbar, and it holds two bound values, a file type and a
 * file model, whose setters are left to a subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import by.pellarex.files.FileRepository;
import by.pellarex.files.db.FileModel;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public abstract class FileDetailBinding2 extends ViewDataBinding {
  public final MaterialButton download;

  public final AppCompatImageView edit;

  /**
   * Binding of an included layout, so its views are reached through this object rather than as
   * fields here.
   */
  public final ItemBottomSheetBinding contentBinding;

  public final MaterialToolbar toolbar;

  public FileRepository.TYPE mType;

  public FileModel mFile;

  public FileDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton download, AppCompatImageView edit, ItemBottomSheetBinding contentBinding,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.download = download;
    this.edit = edit;
    this.contentBinding = contentBinding;
    this.toolbar = toolbar;
  }

  /**
   * getType only reads mType, so it returns null until something assigns the field.
   */
  public abstract void setType(FileRepository.TYPE type);
  public FileRepository.TYPE getType() {
    return mType;
  }

  /**
   * Like setType, this is abstract; getFile simply returns mFile, null until it is assigned.
   */
  public abstract void setFile(FileModel file);
  public FileModel getFile() {
    return mFile;
  }
}
