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
   * Neither mViewModel nor mDevice has a setter declared in this class.
   */
  public SettingsViewModel mViewModel;
  public DeviceView mDevice;
  public final LinearLayout itemLayout;
  public final AppCompatImageView iconA;
  public final AppCompatImageView iconB;
  public final TextView labelA;
  public final TextView labelB;
  public final AppCompatImageView iconC;

  /**
   * textView and imageView are dropped. iconA, imageView and iconB share a type, so argument
   * position alone decides which view each field gets.
   */
  public DeviceItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout itemLayout,
      AppCompatImageView iconA, TextView textView, AppCompatImageView imageView, AppCompatImageView iconB,
      TextView labelA, TextView labelB, AppCompatImageView iconC) {
    super(bindingComponent, root, localFieldCount);
    this.itemLayout = itemLayout;
    this.iconA = iconA;
    this.iconB = iconB;
    this.labelA = labelA;
    this.labelB = labelB;
    this.iconC = iconC;
  }
}
