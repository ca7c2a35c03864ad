package app.gallery.viewer;

import by.pellarex.files.db.FileType;

/**
 * Maps {@link FileType} constants to switch branch indexes.
 */
public final class MediaViewerFileTypeSwitchMap {
    /**
     * Only PHOTO and VIDEO get indexes 1 and 2. Every other FileType, UNKNOWN included, stays 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[FileType.values().length];

    static {
        $EnumSwitchMapping$0[FileType.PHOTO.ordinal()] = 1;
        $EnumSwitchMapping$0[FileType.VIDEO.ordinal()] = 2;
    }
}
