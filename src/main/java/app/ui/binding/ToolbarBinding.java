/*
 * Abstract binding for a device screen that holds a toolbar and two nested bindings, one for
 * action buttons and one for the footer. It also holds a LiveData of DeviceView, which subclasses
 * must accept through setDevice and callers read through getDevice.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import by.pellarex.devices.db.DeviceView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarBinding extends ViewDataBinding {
  public final DeviceActionsBinding buttons;

  public final DeviceItemBinding3 footerSection;

  public final MaterialToolbar toolbar;

  /**
   * Starts null, and nothing in this class assigns it.
   */
  protected LiveData<DeviceView> device;
  public LiveData<DeviceView> getDevice() {
    return device;
  }

  /**
   * Only buttons, footerSection and toolbar are kept as fields.
   */
  public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DeviceActionsBinding buttons, Guideline leftEdge, Guideline rightEdge,
      DeviceItemBinding3 footerSection, MaterialToolbar toolbar) {
    // The superclass call has to come first, so the views are assigned only after the base binding
    // is built.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttons = buttons;
    this.footerSection = footerSection;
    this.toolbar = toolbar;
  }

  public abstract void setDevice(@Nullable LiveData<DeviceView> device);
}
