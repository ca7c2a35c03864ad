/*
 * Static setters that assign dependencies to a SyncSettingsActivity: file repositories keyed by
 * FileRepository.TYPE, load managers keyed by FileLoadManager.TransferType, a LiveData of the
 * current user and a LiveData of AuthManager.DeviceStatus2. Each method assigns one field and
 * checks nothing.
 */
package app.files.sync;

import androidx.lifecycle.LiveData;

import app.core.user.AuthManager;
import app.avatar.CurrentUser;
import app.files.sources.FileLoadManager;

import by.pellarex.files.FileRepository;
import by.pellarex.streamvision.ui.user.settings.SyncSettingsActivity;

import java.util.Map;

public final class SyncSettingsActivityInjector {
    public static void injectRepositories(SyncSettingsActivity instance, Map<FileRepository.TYPE, FileRepository> repositories) {
        // The map reference is stored, not copied, so later changes to it by its owner are visible
        // to the activity.
        instance.repositories = repositories;
    }

    public static void injectLoadManagers(SyncSettingsActivity instance, Map<FileLoadManager.TransferType, FileLoadManager> loadManagers) {
        instance.loadManagers = loadManagers;
    }

    public static void injectUser(SyncSettingsActivity instance, LiveData<CurrentUser> user) {
        instance.user = user;
    }

    public static void injectUserStatus(SyncSettingsActivity instance, LiveData<AuthManager.DeviceStatus2> userStatus) {
        instance.userStatus = userStatus;
    }
}
