/*
 * Five static setters assign injected dependencies to a TrimService's fields, each field picked by
 * parameter type rather than by method name: injectTrimUseCase sets fileManager,
 * injectProgressTracker sets ratingManager and injectPreferenceStore sets analyticsTracker.
 */
package app.notification;

import dagger.android.DispatchingAndroidInjector;
import media.trim.AnalyticsTracker;
import app.files.util.FileManager;
import app.rating.RatingManager;

import by.pellarex.files.FileRepository;
import by.pellarex.streamvision.services.TrimService;

import java.util.Map;

public final class TrimServiceInjector {

    public static void injectResultSubject(
            TrimService trimService,
            DispatchingAndroidInjector<Object> subject
    ) {
        trimService.resultSubject = subject;
    }

    public static void injectTrimUseCase(
            TrimService trimService,
            FileManager fileManager
    ) {
        trimService.fileManager = fileManager;
    }

    public static void injectProgressTracker(
            TrimService trimService,
            RatingManager ratingManager
    ) {
        trimService.ratingManager = ratingManager;
    }

    public static void injectRepositories(
            TrimService trimService,
            Map<FileRepository.TYPE, FileRepository> repositories
    ) {
        // The repository map is stored by reference, so the service reads whatever entries the map
        // holds at that time.
        trimService.repositories = repositories;
    }

    public static void injectPreferenceStore(
            TrimService trimService,
            AnalyticsTracker analyticsTracker
    ) {
        trimService.analyticsTracker = analyticsTracker;
    }
}
