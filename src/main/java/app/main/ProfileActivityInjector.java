package app.main;

import androidx.lifecycle.LiveData;

import app.avatar.CurrentUser;
import by.pellarex.connection.device.DeviceStatus;

import by.pellarex.streamvision.ui.ProfileActivity;

/**
 * Stores the two LiveData references as given, without null checks. Nothing is observed here.
 */
public final class ProfileActivityInjector {

    public static void injectProfileData(
            ProfileActivity profileActivity,
            LiveData<CurrentUser> data
    ) {
        profileActivity.currentUser = data;
    }

    public static void injectProfileStatus(
            ProfileActivity profileActivity,
            LiveData<DeviceStatus> data
    ) {
        profileActivity.deviceStatus = data;
    }

}
