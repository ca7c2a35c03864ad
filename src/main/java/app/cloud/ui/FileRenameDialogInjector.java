package app.cloud.ui;

import by.pellarex.files.FileRepository;
import by.pellarex.streamvision.ui.cloud.FileRenameDialogFragment;

import j.a.o3.d0;

import java.util.Map;

/**
 * Field setters for FileRenameDialogFragment. The d0 value is stored in the field named
 * internetStatus.
 */
public final class FileRenameDialogInjector {
    public static void injectProgressFlow(FileRenameDialogFragment instance, d0<Boolean> stateFlow) {
        instance.internetStatus = stateFlow;
    }

    public static void injectRepositories(FileRenameDialogFragment instance, Map<FileRepository.TYPE, FileRepository> repositories) {
        instance.repositories = repositories;
    }
}
