package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import by.pellarex.streamvision.widget.DualRingProgress;

import com.google.android.material.appbar.MaterialToolbar;

import app.auth.viewmodel.CountriesViewModel;

/**
 * Abstract binding base for the device list screen. It holds the list, title, progress ring and
 * toolbar as final fields, plus a mutable CountriesViewModel reference.
 */
public abstract class DeviceListBindingBase extends ViewDataBinding {
  public final RecyclerView deviceList;
  public final TextView titleView;
  public final DualRingProgress progressView;
  public final MaterialToolbar toolbar;
  /**
   * The constructor does not set this, so it stays null until something assigns it, and code
   * reading it has to allow for null.
   */
  public CountriesViewModel viewModel;
  public DeviceListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView deviceList, TextView titleView, DualRingProgress progressView,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceList = deviceList;
    this.titleView = titleView;
    this.progressView = progressView;
    this.toolbar = toolbar;
  }
}
