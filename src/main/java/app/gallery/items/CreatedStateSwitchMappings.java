/*
 * Holds a table that turns a LoadState ordinal into a switch case number.
 */
package app.gallery.items;

import by.pellarex.files.db.LoadState;

// Ordinal-to-case table for switches over LoadState.
public final class CreatedStateSwitchMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[LoadState.values().length];

    static {
        // CREATED maps to case 1, and all other states stay 0, matching no case.
        $EnumSwitchMapping$0[LoadState.CREATED.ordinal()] = 1;
    }
}
