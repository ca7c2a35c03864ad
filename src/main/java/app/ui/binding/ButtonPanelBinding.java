/*
 * Base for a layout binding that keeps a single view stub proxy as a public field, so callers can
 * reach or inflate the layout behind the stub.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import androidx.databinding.ViewStubProxy;

public abstract class ButtonPanelBinding extends ViewDataBinding {
  public final ViewStubProxy nestedBinding;

  public ButtonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton nested, ViewStubProxy nestedBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nestedBinding = nestedBinding;
  }
}
