/*
 * Holds a table that turns a FileRepository.TYPE ordinal into a switch case number.
 */
package app.gallery;

import by.pellarex.files.FileRepository;

// Ordinal-to-case table for switches over FileRepository.TYPE.
public final class DeviceSwitchMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[FileRepository.TYPE.values().length];

    static {
        // DEVICE maps to case 1, and every other constant stays 0, which matches no case.
        $EnumSwitchMapping$0[FileRepository.TYPE.DEVICE.ordinal()] = 1;
    }
}
