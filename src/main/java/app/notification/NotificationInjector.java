/*
 * Four static setters store injected dependencies straight into a NotificationService: an Android
 * injector, a device repository, a push-token updater and a current-user LiveData, each assigned
 * as given.
 */
package app.notification;

import dagger.android.DispatchingAndroidInjector;
import androidx.lifecycle.LiveData;
import app.avatar.CurrentUser;
import app.core.user.PushTokenUpdater;
import app.devices.DeviceRepository;
import by.pellarex.streamvision.services.NotificationService;

public final class NotificationInjector {

    public static void injectSubject(
            NotificationService trimService,
            DispatchingAndroidInjector<Object> subject) {
        trimService.injector = subject;
    }

    public static void injectCallback(
            NotificationService trimService,
            DeviceRepository subject) {
        // The repository lands in the deviceProfile field.
        trimService.deviceProfile = subject;
    }

    public static void injectPushTokens(
            NotificationService trimService,
            PushTokenUpdater subject) {
        trimService.pushTokens = subject;
    }

    public static void injectCurrentUser(
            NotificationService trimService,
            LiveData<CurrentUser> subject) {
        trimService.currentUser = subject;
    }

}
