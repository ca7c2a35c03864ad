package app.files.sync;

import androidx.lifecycle.LiveData;

import app.core.user.AuthManager;
import app.avatar.CurrentUser;
import app.devices.DeviceRepository;

import by.pellarex.files.FileRepository;
import by.pellarex.streamvision.ui.user.settings.SyncSettingsActivity;

import java.util.Map;

/**
 * The maps are stored by reference, not copied, so later changes to them are seen by the activity.
 */
public final class SyncSettingsActivityInjector {
    public static void injectRepositories(SyncSettingsActivity instance, Map<DeviceRepository.Type, DeviceRepository> repositories) {
        instance.repositories = repositories;
    }

    public static void injectLoadManagers(SyncSettingsActivity instance, Map<FileRepository.TYPE, FileRepository> loadManagers) {
        instance.loadManagers = loadManagers;
    }

    public static void injectUser(SyncSettingsActivity instance, LiveData<CurrentUser> user) {
        instance.user = user;
    }

    public static void injectUserStatus(SyncSettingsActivity instance, LiveData<AuthManager.UserStatus> userStatus) {
        instance.userStatus = userStatus;
    }
}
