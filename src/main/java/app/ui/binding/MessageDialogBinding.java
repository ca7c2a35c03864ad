package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.yukon.streamvision2.R;

import androidx.databinding.DataBindingComponent;

/**
 * A binding with no variables: views are captured once here and executeBindings() never writes to them.
 */
public class MessageDialogBinding extends DialogButtonsBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  public final ConstraintLayout container;

  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.message, 1);
    sViewsWithIds.put(com.yukon.streamvision2.R.id.cancel, 2);
    sViewsWithIds.put(com.yukon.streamvision2.R.id.okButton, 3);
  }

  public MessageDialogBinding(DataBindingComponent bindingComponent, View root) {
    // The 4 is the slot count: root at slot 0 plus the three ids mapped to 1 to 3 below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public MessageDialogBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
    // Slot numbers come from sViewsWithIds. The casts must follow the superclass parameter order.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[2]
        , (TextView) bindings[1]
        , (MaterialButton) bindings[3]
    );
    this.container = (ConstraintLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Starts out true because mDirtyFlags begins at -1, and stays true until executeBindings() clears it.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Overwrites the flags with exactly bit 0x1 rather than OR-ing it in.
   */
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
   * There is nothing to bind, so this only clears the flags so that hasPendingBindings() returns false.
   */
  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
