/*
 * Holds three tables that turn LoadState and FileLoadManager.TransferType ordinals into switch
 * case numbers. Unlisted constants stay 0, which matches no case. All tables are built once in the
 * static block.
 */
package app.ui.bind;

import app.files.sources.FileLoadManager;
import by.pellarex.files.db.LoadState;

// Ordinal-to-case tables for switches over LoadState and FileLoadManager.TransferType.
public final class TransferStateSwitchMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[LoadState.values().length];
    /**
     * This table and the next are assigned only inside the static block.
     */
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        // The created local is reused by table 0 and table 2.
        LoadState created = LoadState.CREATED;
        // Table 0 numbers the five states in order: CREATED is 1, STARTED is 2, FINISHED is 3,
        // CANCELED is 4 and FAILED is 5.
        $EnumSwitchMapping$0[created.ordinal()] = 1;
        $EnumSwitchMapping$0[LoadState.STARTED.ordinal()] = 2;
        $EnumSwitchMapping$0[LoadState.FINISHED.ordinal()] = 3;
        $EnumSwitchMapping$0[LoadState.CANCELED.ordinal()] = 4;
        $EnumSwitchMapping$0[LoadState.FAILED.ordinal()] = 5;
        // Table 1 is sized by TransferType, not LoadState, and gives CLOUD_DOWNLOAD 1,
        // CLOUD_UPLOAD 2 and DEVICE_DOWNLOAD 3.
        $EnumSwitchMapping$1 = new int[FileLoadManager.TransferType.values().length];
        $EnumSwitchMapping$1[FileLoadManager.TransferType.CLOUD_DOWNLOAD.ordinal()] = 1;
        $EnumSwitchMapping$1[FileLoadManager.TransferType.CLOUD_UPLOAD.ordinal()] = 2;
        $EnumSwitchMapping$1[FileLoadManager.TransferType.DEVICE_DOWNLOAD.ordinal()] = 3;
        // Table 2 lists only CREATED as 1, so a STARTED lookup returns 0.
        $EnumSwitchMapping$2 = new int[LoadState.values().length];
        $EnumSwitchMapping$2[created.ordinal()] = 1;
    }
}
