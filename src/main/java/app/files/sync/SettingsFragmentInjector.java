/*
 * Assigns dependencies to a SettingsFragment's fields through static methods, one field per
 * method. Several names differ from the fields they fill: injectNavigator sets authManager,
 * injectStateFlag sets internetStatus, injectAnalytics sets deviceProfile, injectLiveState sets
 * deviceConnection, injectLazyPreferences sets user and injectSettingsRepository sets newsManager.
 */
package app.files.sync;

import androidx.lifecycle.LiveData;

import app.core.user.AuthManager;
import app.avatar.CurrentUser;
import app.device.connection.DeviceConnection;
import app.devices.DeviceRepository;
import app.news.data.NewsRepository;

import by.pellarex.streamvision.ui.user.settings.SettingsFragment;

import dagger.Lazy;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Each method assigns one field of the fragment with no null check. A Lazy does not create its
 * value until get() is called.
 */
public final class SettingsFragmentInjector {
    public static void injectNavigator(SettingsFragment instance, AuthManager navigator) {
        instance.authManager = navigator;
    }

    public static void injectStateFlag(SettingsFragment instance, StateFlow<Boolean> stateFlag) {
        // The fragment keeps the StateFlow reference itself, so it can read later values and not
        // only the one at injection time.
        instance.internetStatus = stateFlag;
    }

    public static void injectAnalytics(SettingsFragment instance, DeviceRepository analytics) {
        instance.deviceProfile = analytics;
    }

    public static void injectLiveState(SettingsFragment instance, Lazy<DeviceConnection> liveState) {
        instance.deviceConnection = liveState;
    }

    public static void injectLazyPreferences(SettingsFragment instance, LiveData<CurrentUser> lazyPreferences) {
        // The LiveData reference is stored as given, so the fragment observes the same user stream
        // as the caller.
        instance.user = lazyPreferences;
    }

    public static void injectSettingsRepository(SettingsFragment instance, NewsRepository settingsRepository) {
        instance.newsManager = settingsRepository;
    }
}
