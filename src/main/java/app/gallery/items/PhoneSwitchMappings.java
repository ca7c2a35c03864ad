/*
 * Holds a table that turns a FileRepository.TYPE ordinal into a switch case number.
 */
package app.gallery.items;

import by.pellarex.files.FileRepository;

// Ordinal-to-case table for switches over FileRepository.TYPE.
public final class PhoneSwitchMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[FileRepository.TYPE.values().length];

    static {
        // PHONE maps to case 1, and DEVICE and CLOUD stay 0, matching no case.
        $EnumSwitchMapping$0[FileRepository.TYPE.PHONE.ordinal()] = 1;
    }
}
