/*
 * Binds the main screen toolbar to the file at the position held by a files view model. The title
 * is that file's name for the current type, and its metadata date goes to setFileDateCreated.
 * Setters and observer callbacks set bits in mDirtyFlags and request a rebind. executeBindings
 * then reads and clears those bits under the lock, re-registers observers on the view model's
 * position and file list, and updates only the toolbar parts whose inputs changed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.bind.BindingsKt;
import app.gallery.FilesViewModel;
import by.pellarex.files.FileRepository;
import by.pellarex.files.db.FileMetadata;
import by.pellarex.files.db.FileModel;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Date;
import java.util.List;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

public class MainScreenBindingImpl extends MainScreenBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only the pager and bottom menu are listed by id; the root at slot 0 and the toolbar at slot 1
   * are found by tags, which the constructor clears.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.yukon.streamvision2.R.id.viewPager, 2);
    sViewsWithIds.put(com.yukon.streamvision2.R.id.bottomMenu, 3);
  }

  /**
   * Bit 0x1 is the position, 0x2 the file list, 0x4 the view model, 0x8 the type and 0x10 a full
   * refresh.
   */
  public long mDirtyFlags = -1L;

  public MainScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public MainScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the count of observed fields: slot 0 for the ObservableInt position and slot 1 for
    // the files LiveData, the same slots onFieldChange switches on.
    super(bindingComponent, root, 2, (BottomNavigationView) bindings[3], (ConstraintLayout) bindings[0], (MaterialToolbar) bindings[1], (ViewPager2) bindings[2]);
    this.root.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns only the full-refresh bit, which still passes both masks in executeBindings, so
      // the title and the date are both recomputed.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // The ids are the same ones the setters pass to notifyPropertyChanged; any other id returns
    // false so the caller knows it was not taken.
    if (67 == variableId) {
      setViewModel((FilesViewModel) variable);
    }
    else if (50 == variableId) {
      setType((FileRepository.TYPE) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setType(FileRepository.TYPE Type) {
    this.mType = Type;
    synchronized(this) {
      // The type affects only the file name, so bit 0x8 is in the title mask 0x1f but not in the
      // date mask 0x17.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  public void setViewModel(FilesViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(67);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration;
    // returning true makes the base class request a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelState((ObservableInt) object, fieldId);
      case 1 :
        return onChangeViewModelFiles((MutableLiveData) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelState(ObservableInt ViewModelState, int fieldId) {
    // Only a change reported with field id 0, the notice for the whole object, marks the position
    // dirty.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelFiles(MutableLiveData<List<FileModel>> ViewModelFiles,
      int fieldId) {
    // Same rule for the file list: field id 0 sets bit 0x2, and anything else is ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing under the same lock means a bit set by another thread after this point
    // is kept for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FilesViewModel viewModel = this.mViewModel;
    FileRepository.TYPE type = this.mType;
    String viewModelFilesValueFileName = null;
    Date viewModelFilesValueMetadataDate = null;

    if ((dirtyFlags & 0x1fL) != 0) {
        ObservableInt viewModelState = null;
        LiveData<List<FileModel>> viewModelFiles = null;
        int viewModelStatePosition = 0;
        List<FileModel> viewModelFilesValue = null;
        FileModel viewModelFilesValueItem = null;

        if (viewModel != null) {
          // read ViewModel.state
          viewModelState = viewModel.getState();
          // read ViewModel.files
          viewModelFiles = viewModel.getFiles();
        }
        // Registration runs even when the view model is null, so observers on the previous view
        // model's fields are dropped.
        updateRegistration(0, viewModelState);
        updateLiveDataRegistration(1, viewModelFiles);

        if (viewModelState != null) {
          viewModelStatePosition = viewModelState.get();
        }
        if (viewModelFiles != null) {
          // read ViewModel.files.getValue()
          viewModelFilesValue = viewModelFiles.getValue();
        }
        // getFromList yields null when the position is outside the list; for example, position 5
        // with three files leaves both the title and the date null.
        if (viewModelFilesValue != null) {
          // the file at the position held by ViewModel.state
          viewModelFilesValueItem = ViewDataBinding.getFromList(viewModelFilesValue, viewModelStatePosition);
        }

        // The date is fetched only when something other than the type changed, since it does not
        // depend on the type.
        if ((dirtyFlags & 0x17L) != 0) {
          FileMetadata viewModelFilesValueMetadata = null;
          if (viewModelFilesValueItem != null) {
            viewModelFilesValueMetadata = viewModelFilesValueItem.getMetadata();
          }
          if (viewModelFilesValueMetadata != null) {
            viewModelFilesValueMetadataDate = viewModelFilesValueMetadata.getDate();
          }
        }
        if (viewModelFilesValueItem != null) {
          // getFileName takes the type, which is why a type change alone still refreshes the
          // title.
          viewModelFilesValueFileName = viewModelFilesValueItem.getFileName(type);
        }
    }
    if ((dirtyFlags & 0x1fL) != 0) {
      this.toolbar.setTitle(viewModelFilesValueFileName);
    }
    if ((dirtyFlags & 0x17L) != 0) {
      // Runs for bits 0x1, 0x2, 0x4 or 0x10; a type-only change (0x8) skips it and leaves the
      // shown date as it was.
      BindingsKt.setFileDateCreated(this.toolbar, viewModelFilesValueMetadataDate);
    }
  }
}
