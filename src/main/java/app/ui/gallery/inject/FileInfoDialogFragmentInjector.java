/*
 * Static setters that write dependencies into fields of the file info dialog fragment: the session
 * argument goes into deviceProcess and the manager map into loadManagers. Each call overwrites
 * only its own field.
 */
package app.ui.gallery.inject;

import app.device.connection.DeviceSession;
import app.files.sources.FileLoadManager;
import by.pellarex.streamvision.ui.device.gallery.FileInfoDialogFragment;

import java.util.Map;

public final class FileInfoDialogFragmentInjector {

    public static void injectFileInfoListener(FileInfoDialogFragment instance,
                                              DeviceSession fileInfoListener) {
        instance.deviceProcess = fileInfoListener;
    }

    public static void injectFileSources(FileInfoDialogFragment instance,
                                         Map<FileLoadManager.TransferType, FileLoadManager> fileSources) {
        instance.loadManagers = fileSources;
    }
}
