/*
 * Holds a table that turns a FileType ordinal into a switch case number.
 */
package app.gallery.page;

import by.pellarex.files.db.FileType;

// Ordinal-to-case table for switches over FileType.
public final class GalleryFileTypeSwitchMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[FileType.values().length];

    static {
        // VIDEO gives case 1, PHOTO gives case 2, and any other FileType stays 0.
        $EnumSwitchMapping$0[FileType.VIDEO.ordinal()] = 1;
        $EnumSwitchMapping$0[FileType.PHOTO.ordinal()] = 2;
    }
}
