package app.cloud.ui;

import by.pellarex.files.FileRepository;
import by.pellarex.streamvision.ui.cloud.FileRenameDialogFragment;

import kotlinx.coroutines.flow.StateFlow;

import java.util.Map;

/**
 * Field setters for FileRenameDialogFragment. The StateFlow value is stored in the field named
 * internetStatus.
 */
public final class FileRenameDialogInjector {
    public static void injectProgressFlow(FileRenameDialogFragment instance, StateFlow<Boolean> stateFlow) {
        instance.internetStatus = stateFlow;
    }

    public static void injectRepositories(FileRenameDialogFragment instance, Map<FileRepository.TYPE, FileRepository> repositories) {
        instance.repositories = repositories;
    }
}
