/*
 * Holds two tables, one over FileLoadManager.TransferType and one over FileType, that turn
 * ordinals into switch case numbers.
 */
package app.ui.bind;

import app.files.sources.FileLoadManager;
import by.pellarex.files.db.FileType;

// Ordinal-to-case tables for switches over FileLoadManager.TransferType and FileType.
public final class TransferSwitchMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[FileLoadManager.TransferType.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Only CLOUD_UPLOAD maps to case 1, and the other transfer types stay 0.
        $EnumSwitchMapping$0[FileLoadManager.TransferType.CLOUD_UPLOAD.ordinal()] = 1;
        $EnumSwitchMapping$1 = new int[FileType.values().length];
        // VIDEO gives 1, PHOTO gives 2, and other file types give 0.
        $EnumSwitchMapping$1[FileType.VIDEO.ordinal()] = 1;
        $EnumSwitchMapping$1[FileType.PHOTO.ordinal()] = 2;
    }
}
