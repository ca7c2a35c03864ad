package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import by.pellarex.files.FileRepository;
import by.pellarex.files.db.FileModel;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * File detail binding. contentBinding is a separate binding object rather than a view, and mType
 * and mFile hold the values last given to the setters.
 */
public abstract class FileDetailBinding2 extends ViewDataBinding {
  public final MaterialButton button;

  public final AppCompatImageView icon;

  public final ItemBottomSheetBinding contentBinding;

  public final MaterialToolbar toolbar;

  public FileRepository.TYPE mType;

  public FileModel mFile;

  public FileDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, AppCompatImageView icon, ItemBottomSheetBinding contentBinding,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.icon = icon;
    this.contentBinding = contentBinding;
    this.toolbar = toolbar;
  }

  public abstract void setType(FileRepository.TYPE type);

  public abstract void setFile(FileModel file);
}
