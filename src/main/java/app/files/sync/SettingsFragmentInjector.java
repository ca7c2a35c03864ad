package app.files.sync;

import androidx.lifecycle.LiveData;

import app.core.user.AuthManager;
import app.avatar.CurrentUser;
import app.client.analytics.Analytics;
import app.device.connection.DeviceConnection;
import app.news.data.NewsRepository;

import by.pellarex.streamvision.ui.user.settings.SettingsFragment;

import dagger.Lazy;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Each method assigns one field of the fragment with no null check. Field names differ from their
 * types: navigator holds the AuthManager and liveState a Lazy DeviceConnection. A Lazy does not
 * create its value until get() is called.
 */
public final class SettingsFragmentInjector {
    public static void injectNavigator(SettingsFragment instance, AuthManager navigator) {
        instance.navigator = navigator;
    }

    public static void injectStateFlag(SettingsFragment instance, StateFlow<Boolean> stateFlag) {
        instance.stateFlag = stateFlag;
    }

    public static void injectAnalytics(SettingsFragment instance, Analytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectLiveState(SettingsFragment instance, Lazy<DeviceConnection> liveState) {
        instance.liveState = liveState;
    }

    public static void injectLazyPreferences(SettingsFragment instance, LiveData<CurrentUser> lazyPreferences) {
        instance.lazyPreferences = lazyPreferences;
    }

    public static void injectSettingsRepository(SettingsFragment instance, NewsRepository settingsRepository) {
        instance.settingsRepository = settingsRepository;
    }
}
