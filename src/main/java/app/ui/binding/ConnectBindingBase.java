/*
 * Holds the connect screen's ConnectWidget, root ConstraintLayout and support line view as final
 * fields for subclasses and callers. The constructor assigns them once, from views a subclass has
 * already located. The subclass passes every view in a fixed argument order, so that order has to
 * match its casts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import by.pellarex.streamvision.widget.ConnectWidget;

public abstract class ConnectBindingBase extends ViewDataBinding {
  public final ConnectWidget connectWidget;
  public final ConstraintLayout contentLayout;
  public final View supportLine;
  public ConnectBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConnectWidget connectWidget, TextView connectWifiDescription,
      AppCompatImageView connectWifiIcon, TextView connectWifiTitle, TextView deviceOnDescription,
      AppCompatImageView deviceOnIcon, TextView deviceOnTitle, TextView deviceWifiOnDescription,
      AppCompatImageView deviceWifiOnIcon, TextView deviceWifiOnTitle,
      ConstraintLayout contentLayout, ScrollView scrollContent, TextView supportDeviceDescription,
      AppCompatImageView supportDeviceIcon, View supportLine, TextView supportDeviceTitle,
      TextView title) {
    // The local field count tells ViewDataBinding how many observable fields the subclass
    // registers; ConnectBinding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.connectWidget = connectWidget;
    this.contentLayout = contentLayout;
    this.supportLine = supportLine;
  }
}
