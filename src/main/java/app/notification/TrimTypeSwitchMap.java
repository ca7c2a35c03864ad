/*
 * Filled once at class load, giving NEWS, FIRMWARE and VIDEO_TRIM the branches 1, 2 and 3; any
 * other constant keeps 0, which matches no numbered branch.
 */
package app.notification;

public final class TrimTypeSwitchMap {
  // Maps NotificationChannelType ordinals to switch branch numbers.
  public static final int[] $EnumSwitchMapping$0 = new int[NotificationChannelType.values().length];

  static {
    $EnumSwitchMapping$0[NotificationChannelType.NEWS.ordinal()] = 1;
    $EnumSwitchMapping$0[NotificationChannelType.FIRMWARE.ordinal()] = 2;
    $EnumSwitchMapping$0[NotificationChannelType.VIDEO_TRIM.ordinal()] = 3;
  }
}
