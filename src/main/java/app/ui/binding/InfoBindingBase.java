package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Abstract binding base for the device info screen. The constructor receives the title, value and
 * toolbar views in a fixed order and keeps deviceInfo and the six value views as final fields.
 */
public abstract class InfoBindingBase extends ViewDataBinding {
  public final TextView brandNameValue;
  public final TextView deviceInfo;
  public final TextView hardwareValue;
  public final TextView nameValue;
  public final TextView serialNumberValue;
  public final TextView skuValue;
  public final TextView softwareValue;
  /**
   * Title and value arguments alternate row by row and all are TextView, so a swap of two still
   * compiles. The argument order must match the field each value is meant to reach.
   */
  public InfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutTitle, TextView brandNameTitle, TextView brandNameValue, TextView deviceInfo,
      TextView hardwareTitle, TextView hardwareValue, TextView nameTitle, TextView nameValue,
      TextView serialNumberTitle, TextView serialNumberValue, TextView skuTitle, TextView skuValue,
      TextView softwareTitle, TextView softwareValue, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandNameValue = brandNameValue;
    this.deviceInfo = deviceInfo;
    this.hardwareValue = hardwareValue;
    this.nameValue = nameValue;
    this.serialNumberValue = serialNumberValue;
    this.skuValue = skuValue;
    this.softwareValue = softwareValue;
  }
}
