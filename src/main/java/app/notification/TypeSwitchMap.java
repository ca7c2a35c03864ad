/*
 * A table with two cases: NEWS gives 1 and FIRMWARE 2, while VIDEO_TRIM and any other constant
 * stay 0 from array initialization.
 */
package app.notification;

public final class TypeSwitchMap {
  // Maps NotificationChannelType ordinals to switch branch numbers.
  public static final int[] $EnumSwitchMapping$0 = new int[NotificationChannelType.values().length];

  static {
    $EnumSwitchMapping$0[NotificationChannelType.NEWS.ordinal()] = 1;
    $EnumSwitchMapping$0[NotificationChannelType.FIRMWARE.ordinal()] = 2;
  }
}
