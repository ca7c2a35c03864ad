/*
 * Holds the header view, the included cloudStats binding and the memoryData LiveData. The getter
 * returns the field, while setMemoryData is left to the subclass, which must register the LiveData
 * and request a rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.avatar.CurrentUser;

import by.pellarex.streamvision.widget.HeaderCompoundButton;

public abstract class CloudMemoryBindingBase extends androidx.databinding.ViewDataBinding {
  public final HeaderCompoundButton headerView;

  public final StateBindingBase cloudStats;

  public LiveData<CurrentUser> mMemoryData;

  public CloudMemoryBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      StateBindingBase cloudStats, HeaderCompoundButton headerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cloudStats = cloudStats;
    this.headerView = headerView;
  }

  public LiveData<CurrentUser> getMemoryData() {
    return mMemoryData;
  }

  /**
   * Implementations assign mMemoryData, and the getter reads only that field.
   */
  public abstract void setMemoryData(LiveData<CurrentUser> memoryData);
}
