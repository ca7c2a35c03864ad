package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import by.pellarex.devices.db.DeviceView;

import app.files.sync.SettingsViewModel;

public abstract class DeviceItemBinding extends ViewDataBinding {
  /**
   * Neither handler nor device has a setter declared in this class.
   */
  public SettingsViewModel handler;
  public DeviceView device;
  public final LinearLayout itemLayout;
  public final AppCompatImageView connectedIcon;
  public final AppCompatImageView devicePreview;
  public final TextView nameLabel;
  public final TextView serialLabel;
  public final AppCompatImageView updateIcon;

  /**
   * deleteDevice and deviceArrow are dropped. connectedIcon, deviceArrow and devicePreview share a type, so argument
   * position alone decides which view each field gets.
   */
  public DeviceItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout itemLayout,
      AppCompatImageView connectedIcon, TextView deleteDevice, AppCompatImageView deviceArrow, AppCompatImageView devicePreview,
      TextView nameLabel, TextView serialLabel, AppCompatImageView updateIcon) {
    super(bindingComponent, root, localFieldCount);
    this.itemLayout = itemLayout;
    this.connectedIcon = connectedIcon;
    this.devicePreview = devicePreview;
    this.nameLabel = nameLabel;
    this.serialLabel = serialLabel;
    this.updateIcon = updateIcon;
  }
}
