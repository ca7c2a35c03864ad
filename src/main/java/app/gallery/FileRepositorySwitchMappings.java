/*
 * Holds three tables that turn a FileRepository.TYPE ordinal into a switch case number, with 0
 * meaning no case matches.
 */
package app.gallery;

import by.pellarex.files.FileRepository;

// Ordinal-to-case tables for switches over FileRepository.TYPE.
public final class FileRepositorySwitchMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[FileRepository.TYPE.values().length];
    /**
     * This table and the next are assigned only inside the static block, which runs once when the
     * class initializes.
     */
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        // The local is reused for tables 0 and 2, which both map PHONE alone to case 1.
        FileRepository.TYPE phone = FileRepository.TYPE.PHONE;
        $EnumSwitchMapping$0[phone.ordinal()] = 1;
        $EnumSwitchMapping$1 = new int[FileRepository.TYPE.values().length];
        $EnumSwitchMapping$1[FileRepository.TYPE.DEVICE.ordinal()] = 1;
        // DEVICE gives case 1, CLOUD gives case 2, and PHONE stays 0.
        $EnumSwitchMapping$1[FileRepository.TYPE.CLOUD.ordinal()] = 2;
        $EnumSwitchMapping$2 = new int[FileRepository.TYPE.values().length];
        $EnumSwitchMapping$2[phone.ordinal()] = 1;
    }
}
