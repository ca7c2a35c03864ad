/*
 * Assigns branch numbers 1 to 5 to STARTED, CREATED, FINISHED, CANCELED and FAILED; any other
 * constant keeps 0.
 */
package app.load.manager;

import by.pellarex.files.db.LoadState;

/**
 * Maps {@link LoadState} constants to switch branch indexes.
 */
public final class LoadStateSwitchMap {
    /**
     * The array is sized from values().length, so every ordinal is a valid index.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[LoadState.values().length];

    static {
        $EnumSwitchMapping$0[LoadState.STARTED.ordinal()] = 1;
        $EnumSwitchMapping$0[LoadState.CREATED.ordinal()] = 2;
        $EnumSwitchMapping$0[LoadState.FINISHED.ordinal()] = 3;
        $EnumSwitchMapping$0[LoadState.CANCELED.ordinal()] = 4;
        $EnumSwitchMapping$0[LoadState.FAILED.ordinal()] = 5;
    }
}
