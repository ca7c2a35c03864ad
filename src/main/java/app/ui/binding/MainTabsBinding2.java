package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import app.ui.bind.TabViewPagerKt;
import androidx.databinding.DataBindingComponent;

/**
 * Views whose only bound behaviour is linking the tab layout to the pager.
 */
public class MainTabsBinding2 extends MainTabsBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.yukon.streamvision2.R.id.bottomSheet, 2);
    sViewsWithIds.put(com.yukon.streamvision2.R.id.toolbar, 3);
    sViewsWithIds.put(com.yukon.streamvision2.R.id.activeTab, 4);
    sViewsWithIds.put(com.yukon.streamvision2.R.id.historyTab, 5);
    sViewsWithIds.put(com.yukon.streamvision2.R.id.view_pager, 6);
  }

  public final RelativeLayout root;
  public long mDirtyFlags = -1L;

  public MainTabsBinding2(DataBindingComponent bindingComponent, View root) {
    // There are 7 slots. Root is 0 and tabs is 1, which has no id entry. The mapped ids fill
    // 2 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public MainTabsBinding2(DataBindingComponent bindingComponent, View root,
                          Object[] bindings) {
    // The casts must match the superclass parameter order. Slot 1 is the TabLayout, which is
    // reached without an id.
    super(bindingComponent, root, 0
        , (TabItem) bindings[4]
        , (ConstraintLayout) bindings[2]
        , (TabItem) bindings[5]
        , (TabLayout) bindings[1]
        , (MaterialToolbar) bindings[3]
        , (ViewPager2) bindings[6]
    );
    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
    // Root and tabs are the only views not looked up by id, and both get their tag cleared.
    this.tabs.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  /**
   * The flags are copied and zeroed under the lock, and the work runs outside it. A mark made
   * during binding then survives for the next pass.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only invalidateAll() and the initial -1 set bit 0x1. The viewPager is attached after construction and after
    // each invalidateAll(), and never on any other pass.
    if ((dirtyFlags & 0x1L) != 0) {
      TabViewPagerKt.attachViewPager2(this.tabs, this.viewPager);
    }
  }
}
