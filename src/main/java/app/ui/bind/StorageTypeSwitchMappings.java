/*
 * Holds a table that turns a FileRepository.TYPE ordinal into a switch case number.
 */
package app.ui.bind;

import by.pellarex.files.FileRepository;

// Ordinal-to-case table for switches over FileRepository.TYPE.
public final class StorageTypeSwitchMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[FileRepository.TYPE.values().length];

    static {
        // This order differs from the gallery tables: CLOUD is 1, DEVICE is 2 and PHONE is 3.
        $EnumSwitchMapping$0[FileRepository.TYPE.CLOUD.ordinal()] = 1;
        $EnumSwitchMapping$0[FileRepository.TYPE.DEVICE.ordinal()] = 2;
        $EnumSwitchMapping$0[FileRepository.TYPE.PHONE.ordinal()] = 3;
    }
}
