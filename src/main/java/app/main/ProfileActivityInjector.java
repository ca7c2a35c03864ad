/*
 * Two static setters store a current-user LiveData and a user-status LiveData directly into a
 * ProfileActivity's fields; the LiveData objects are stored as given and not observed here.
 */
package app.main;

import androidx.lifecycle.LiveData;

import app.avatar.CurrentUser;
import app.core.user.AuthManager;

import by.pellarex.streamvision.ui.ProfileActivity;

public final class ProfileActivityInjector {

    public static void injectProfileData(
            ProfileActivity profileActivity,
            LiveData<CurrentUser> data
    ) {
        profileActivity.currentUser = data;
    }

    public static void injectProfileStatus(
            ProfileActivity profileActivity,
            LiveData<AuthManager.DeviceStatus2> data
    ) {
        profileActivity.userStatus = data;
    }

}
