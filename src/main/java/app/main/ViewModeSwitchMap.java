/*
 * Gives switch statements a lookup from DeviceActivity.ViewMode ordinals, filled once when the
 * class loads.
 */
package app.main;

import by.pellarex.streamvision.ui.DeviceActivity;

public final class ViewModeSwitchMap {
  // Maps DeviceActivity.ViewMode ordinals to switch branch numbers.
  public static final int[] $EnumSwitchMapping$0 = new int[DeviceActivity.ViewMode.values().length];

  static {
    // Constants other than PLAYER and GALLERY keep the int default 0.
    $EnumSwitchMapping$0[DeviceActivity.ViewMode.PLAYER.ordinal()] = 1;
    $EnumSwitchMapping$0[DeviceActivity.ViewMode.GALLERY.ordinal()] = 2;
  }
}
