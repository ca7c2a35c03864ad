/*
 * A Dagger Factory that builds a SettingsViewModel from four providers: a DeviceConnection, the
 * StreamVisionApp, an AuthManager and a LiveData of the CurrentUser. create and the constructor
 * only store the providers. get pulls one value from each and passes them to newInstance, which
 * calls the SettingsViewModel constructor in that same argument order.
 */
package app.files.sync;

import androidx.lifecycle.LiveData;

import app.core.user.AuthManager;
import app.avatar.CurrentUser;
import app.device.connection.DeviceConnection;

import by.pellarex.streamvision.StreamVisionApp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModelFactory implements Factory<SettingsViewModel> {
    public final Provider<StreamVisionApp> appProvider;
    public final Provider<DeviceConnection> liveDataProvider;
    public final Provider<LiveData<CurrentUser>> settingsProvider;
    public final Provider<AuthManager> repositoryProvider;

    /**
     * Callers pass the providers in this parameter order, which differs from the field order. The
     * AuthManager provider lands in repositoryProvider and the LiveData provider in
     * settingsProvider.
     */
    public SettingsViewModelFactory(Provider<DeviceConnection> liveDataProvider, Provider<StreamVisionApp> appProvider, Provider<AuthManager> authManagerProvider, Provider<LiveData<CurrentUser>> settingsProvider) {
        this.liveDataProvider = liveDataProvider;
        this.appProvider = appProvider;
        this.repositoryProvider = authManagerProvider;
        this.settingsProvider = settingsProvider;
    }

    public static SettingsViewModelFactory create(Provider<DeviceConnection> liveDataProvider, Provider<StreamVisionApp> appProvider, Provider<AuthManager> authManagerProvider, Provider<LiveData<CurrentUser>> settingsProvider) {
        return new SettingsViewModelFactory(liveDataProvider, appProvider, authManagerProvider, settingsProvider);
    }

    public static SettingsViewModel newInstance(DeviceConnection liveData, StreamVisionApp app, AuthManager authManager, LiveData<CurrentUser> currentUser) {
        return new SettingsViewModel(liveData, app, authManager, currentUser);
    }

    @Override
    public SettingsViewModel get() {
        // Each call asks every provider again and builds a new view model. All four argument types
        // differ, so the compiler rejects a swapped order.
        return newInstance(this.liveDataProvider.get(), this.appProvider.get(), this.repositoryProvider.get(), this.settingsProvider.get());
    }
}
