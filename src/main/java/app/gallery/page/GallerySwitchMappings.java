/*
 * Holds six tables that turn a FileRepository.TYPE ordinal into a switch case number. Each table
 * is sized by the enum's constant count, and unlisted constants stay 0, which matches no case. All
 * six are filled once in the static block and share the three constant locals.
 */
package app.gallery.page;

import by.pellarex.files.FileRepository;

// Ordinal-to-case tables for switches over FileRepository.TYPE.
public final class GallerySwitchMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[FileRepository.TYPE.values().length];
    /**
     * This table and the four after it are assigned only inside the static block.
     */
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;
    public static final int[] $EnumSwitchMapping$4;
    public static final int[] $EnumSwitchMapping$5;

    static {
        // The locals let all six tables index the same three constants.
        FileRepository.TYPE device = FileRepository.TYPE.DEVICE;
        $EnumSwitchMapping$0[device.ordinal()] = 1;
        FileRepository.TYPE phone = FileRepository.TYPE.PHONE;
        $EnumSwitchMapping$0[phone.ordinal()] = 2;
        FileRepository.TYPE cloud = FileRepository.TYPE.CLOUD;
        $EnumSwitchMapping$0[cloud.ordinal()] = 3;
        // Tables 0 through 3 are identical, with DEVICE as 1, PHONE as 2 and CLOUD as 3.
        $EnumSwitchMapping$1 = new int[FileRepository.TYPE.values().length];
        $EnumSwitchMapping$1[device.ordinal()] = 1;
        $EnumSwitchMapping$1[phone.ordinal()] = 2;
        $EnumSwitchMapping$1[cloud.ordinal()] = 3;
        $EnumSwitchMapping$2 = new int[FileRepository.TYPE.values().length];
        $EnumSwitchMapping$2[device.ordinal()] = 1;
        $EnumSwitchMapping$2[phone.ordinal()] = 2;
        $EnumSwitchMapping$2[cloud.ordinal()] = 3;
        $EnumSwitchMapping$3 = new int[FileRepository.TYPE.values().length];
        $EnumSwitchMapping$3[device.ordinal()] = 1;
        $EnumSwitchMapping$3[phone.ordinal()] = 2;
        $EnumSwitchMapping$3[cloud.ordinal()] = 3;
        // Only DEVICE is listed here, so PHONE and CLOUD look up 0 and match no case.
        $EnumSwitchMapping$4 = new int[FileRepository.TYPE.values().length];
        $EnumSwitchMapping$4[device.ordinal()] = 1;
        // Here PHONE gives 1 and CLOUD gives 2, while DEVICE stays 0; for example, a DEVICE lookup
        // returns 0, so no case runs.
        $EnumSwitchMapping$5 = new int[FileRepository.TYPE.values().length];
        $EnumSwitchMapping$5[phone.ordinal()] = 1;
        $EnumSwitchMapping$5[cloud.ordinal()] = 2;
    }
}
