/*
 * Abstract binding base exposing the container layout's fragment host and toolbar as final fields,
 * set once by the constructor before any subclass code runs.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ContainerBindingBase extends ViewDataBinding {
  public final FragmentContainerView loginFlowFragment;
  public final MaterialToolbar toolbar;
  /**
   * Arguments after the local field count are the located views, stored as given.
   */
  public ContainerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView loginFlowFragment, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginFlowFragment = loginFlowFragment;
    this.toolbar = toolbar;
  }
}
