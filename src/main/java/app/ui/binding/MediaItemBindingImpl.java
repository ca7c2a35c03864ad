/*
 * Binds a MediaItem to the preview image view. executeBindings picks the item's source URL for
 * photos and its preview URL for every other type, then hands that choice together with the
 * preview URL to setImageUrl. setItem sets a dirty bit and requests a rebind; the item itself is
 * never observed, so changes inside it show only after another setItem or invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.bind.ImageBindingsKt;
import by.pellarex.news.db.data.MediaItem;
import by.pellarex.news.db.data.MediaType;

public class MediaItemBindingImpl extends MediaItemBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The play icon is found by id at slot 2; the preview at slot 1 is located by its tag, which
    // the constructor clears.
    sViewsWithIds.put(com.yukon.streamvision2.R.id.playIcon, 2);
  }

  // views
  public final FrameLayout mboundView0;

  /**
   * Bit 0x1 is the item and 0x2 a full refresh; 0x4 and 0x8 appear only in the local copy inside
   * executeBindings, where they record which URL branch applies.
   */
  public long mDirtyFlags = -1L;

  public MediaItemBindingImpl(DataBindingComponent bindingComponent, View root
      ) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public MediaItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Slot 2 goes in as the play icon and slot 1 as the preview.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[1]
    );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.preview.setTag(null);
    setRootTag(root);
    // Sets 0x2, so the first pass loads an image even before setItem is called, with null URLs
    // while the item is null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    // Any id other than the one setItem notifies with returns false.
    if (35 == variableId) {
      setItem((MediaItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(MediaItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Take and clear the pending bits atomically so a setItem racing with this pass is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemPreview = null;
    MediaItem item = this.mItem;
    java.lang.String itemPreviewItemSourceItemPreview = null;
    boolean itemSourceTypePHOTO = false;
    MediaType itemSourceType = null;
    java.lang.String itemSourceUrl = null;

    if ((dirtyFlags & 0x3L) != 0) {



        if (item != null) {
          // read item.SourceType
          itemSourceType = item.getSourceType();
          // read item.Preview
          itemPreview = item.getPreviewUrl();
        }


        // read item.SourceType == MediaType.PHOTO
        itemSourceTypePHOTO = (itemSourceType) == (MediaType.PHOTO);
        // Records the branch as local bits so the source URL is fetched only for photos.
        if((dirtyFlags & 0x3L) != 0) {
          if(itemSourceTypePHOTO) {
                dirtyFlags |= 0x8L;
          }
          else {
                dirtyFlags |= 0x4L;
          }
        }
    }
    if ((dirtyFlags & 0x8L) != 0) {
        if (item != null) {
          // read item.getSourceUrl()
          itemSourceUrl = item.getSourceUrl();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // read item.SourceType == MediaType.PHOTO ? item.getSourceUrl() : item.Preview
        itemPreviewItemSourceItemPreview = itemSourceTypePHOTO ? itemSourceUrl : itemPreview;
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The preview URL is passed as well, whichever URL was chosen as the main one.
      ImageBindingsKt.setImageUrl(this.preview, itemPreviewItemSourceItemPreview, itemPreview);
    }
  }
}
