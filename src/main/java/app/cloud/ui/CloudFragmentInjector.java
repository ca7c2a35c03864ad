/*
 * Sets dependencies straight into a CloudFragment's fields: the repository map keyed by TYPE goes
 * to repositories, a LiveData of CurrentUser to user, and a LiveData of DeviceStatus2 to
 * userStatus. No method checks for null.
 */
package app.cloud.ui;

import androidx.lifecycle.LiveData;

import app.core.user.AuthManager;
import app.avatar.CurrentUser;
import by.pellarex.files.FileRepository;
import by.pellarex.streamvision.ui.cloud.CloudFragment;

import java.util.Map;

public final class CloudFragmentInjector {
    public static void injectRepositories(CloudFragment instance, Map<FileRepository.TYPE, FileRepository> repositories) {
        instance.repositories = repositories;
    }

    public static void injectFilesData(CloudFragment instance, LiveData<CurrentUser> data) {
        instance.user = data;
    }

    public static void injectStateData(CloudFragment instance, LiveData<AuthManager.DeviceStatus2> data) {
        instance.userStatus = data;
    }
}
