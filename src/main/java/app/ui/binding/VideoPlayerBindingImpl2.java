/*
 * Binds a video screen's toolbar to a file held in a LiveData from the thumbnail view model. The
 * title is the file's name, and the metadata date goes to setFileDateCreated. setViewModel and the
 * LiveData observer set dirty bits and request a rebind; executeBindings reads and clears them
 * under the lock, re-registers the observer on the current view model's LiveData, and refreshes
 * both toolbar values together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.bind.BindingsKt;
import app.gallery.viewer.ThumbnailViewModel;
import by.pellarex.files.db.FileModel;
import by.pellarex.streamvision.widget.VideoPlayerView;

import com.google.android.material.appbar.MaterialToolbar;
import androidx.lifecycle.MutableLiveData;

public class VideoPlayerBindingImpl2 extends VideoPlayerBinding2 {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the player is listed by id, at slot 2; the toolbar at slot 1 is located by its tag,
    // which the constructor clears.
    sViewsWithIds.put(com.yukon.streamvision2.R.id.videoPlayer, 2);
  }

  // views
  public final ConstraintLayout mboundView0;

  /**
   * Bit 0x1 is the file LiveData, 0x2 the view model and 0x4 a full refresh.
   */
  public long mDirtyFlags = -1L;

  public VideoPlayerBindingImpl2(DataBindingComponent bindingComponent, View root
      ) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public VideoPlayerBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // The 1 is the count of observed fields; slot 0 is the file LiveData registered in
    // executeBindings.
    super(bindingComponent, root, 1, (MaterialToolbar) bindings[1], (VideoPlayerView) bindings[2]
    );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns only the full-refresh bit, which passes the 0x7 mask, so the toolbar is filled on
      // the first pass even with no view model yet.
      mDirtyFlags = 0x4L;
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
    // Any id other than the one setViewModel notifies with returns false.
    if (67 == variableId) {
      setViewModel((ThumbnailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(ThumbnailViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // A new view model makes the next pass fetch its LiveData and move the observer onto it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(67);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only observed field, so every other slot is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelFile((MutableLiveData) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelFile(MutableLiveData<FileModel> ViewModelFile,
      int fieldId) {
    // Only a change reported with field id 0, the notice for the whole value, marks the file
    // dirty; returning true makes the base class request a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing under one lock means a LiveData update that arrives after this point
      // is kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.util.Date viewModelFileValueMetadataDate = null;
    by.pellarex.files.db.FileModel viewModelFileValue = null;
    LiveData<FileModel> viewModelFile = null;
    by.pellarex.files.db.FileMetadata viewModelFileValueMetadata = null;
    ThumbnailViewModel viewModel = this.mViewModel;
    java.lang.String viewModelFileValueName = null;

    // Every bit in use is inside 0x7, so any pending change recomputes both the name and the date.
    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
          // read ViewModel.file
          viewModelFile = viewModel.getFiles();
        }
        // Runs even with a null view model, which drops the observer left on an earlier view
        // model's LiveData.
        updateLiveDataRegistration(0, viewModelFile);


        if (viewModelFile != null) {
          // read ViewModel.file.getValue()
          viewModelFileValue = viewModelFile.getValue();
        }


        // A null file value, such as before the LiveData is first set, leaves both name and date
        // null, so the toolbar title is set to null.
        if (viewModelFileValue != null) {
          // read ViewModel.file.getValue().getMetadata()
          viewModelFileValueMetadata = viewModelFileValue.getMetadata();
          // read ViewModel.file.getValue().getName()
          viewModelFileValueName = viewModelFileValue.getName();
        }


        // A file without metadata still gets its name as title while the date passed on is null.
        if (viewModelFileValueMetadata != null) {
          // read ViewModel.file.getValue().getMetadata().getDate()
          viewModelFileValueMetadataDate = viewModelFileValueMetadata.getDate();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Title and date are always written together, since both come from the same file value.
      this.toolbar.setTitle(viewModelFileValueName);
      BindingsKt.setFileDateCreated(this.toolbar, viewModelFileValueMetadataDate);
    }
  }
}
