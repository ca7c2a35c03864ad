package app.ui.navigation.connect;

// Maps each DeviceAction ordinal to its branch index in a switch over the enum.
public final class DeviceActionMapping {
    /**
     * A new constant gets a slot holding 0 until one is assigned here.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[DeviceAction.values().length];

    static {
        // Indices start at 1; 0 marks an unmapped constant.
        $EnumSwitchMapping$0[DeviceAction.DISCONNECT.ordinal()] = 1;
        $EnumSwitchMapping$0[DeviceAction.VIEWFINDER.ordinal()] = 2;
        $EnumSwitchMapping$0[DeviceAction.STORAGE.ordinal()] = 3;
        $EnumSwitchMapping$0[DeviceAction.DELETE.ordinal()] = 4;
        $EnumSwitchMapping$0[DeviceAction.CONNECT.ordinal()] = 5;
    }
}
