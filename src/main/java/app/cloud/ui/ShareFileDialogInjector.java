/*
 * Hands a ShareFileDialogFragment its collaborators: the Boolean StateFlow goes to internetStatus,
 * the RatingManager passed as shareHelper goes to ratingManager, and the TYPE-keyed repository map
 * goes to repositories. The three calls do not depend on each other, and none checks for null.
 */
package app.cloud.ui;

import by.pellarex.files.FileRepository;
import by.pellarex.streamvision.ui.cloud.ShareFileDialogFragment;

import app.rating.RatingManager;

import kotlinx.coroutines.flow.StateFlow;

import java.util.Map;

/**
 * Field setters for ShareFileDialogFragment. Each only assigns one field.
 */
public final class ShareFileDialogInjector {
    public static void injectStateFlow(ShareFileDialogFragment instance, StateFlow<Boolean> stateFlow) {
        instance.internetStatus = stateFlow;
    }

    public static void injectShareHelper(ShareFileDialogFragment instance, RatingManager shareHelper) {
        instance.ratingManager = shareHelper;
    }

    public static void injectRepositories(ShareFileDialogFragment instance, Map<FileRepository.TYPE, FileRepository> repositories) {
        instance.repositories = repositories;
    }
}
