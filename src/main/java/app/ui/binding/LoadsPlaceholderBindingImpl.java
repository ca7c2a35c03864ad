/*
 * Concrete binding for the placeholder layout. The id table assigns slots for mapBindings, and the
 * constructor casts those slots into the superclass. The flag methods run an empty rebind cycle
 * because nothing is bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yukon.streamvision2.R;

public class LoadsPlaceholderBindingImpl extends LoadsPlaceholderBinding2 {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is the root and the three ids take slots 1 to 3, which is why mapBindings is asked for
   * four slots.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loadsPlaceholderImage, 1);
    sViewsWithIds.put(R.id.guideline, 2);
    sViewsWithIds.put(R.id.loadsPlaceholderText, 3);
  }

  // views
  public final ConstraintLayout mboundView0;

  /**
   * Starts fully set; the constructor's invalidateAll replaces it with 0x1.
   */
  public long mDirtyFlags = -1L;

  public LoadsPlaceholderBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public LoadsPlaceholderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments run guideline, image, text, which is slots 2, 1, 3, following the superclass
    // parameter order rather than slot order.
    super(bindingComponent, root, 0, (Guideline) bindings[2], (AppCompatImageView) bindings[1], (TextView) bindings[3]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag used to locate the root; setRootTag then stores this binding on the root
    // view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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

  /**
   * There are no variables, so any id is accepted and ignored.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // The only work in a pass is clearing the flags, which makes hasPendingBindings false until
    // invalidateAll runs again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
