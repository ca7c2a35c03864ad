/*
 * Dagger factory that builds a ParameterViewModel from an app provider and a session provider.
 * get() pulls one value from each provider on every call, so each call yields a separate view
 * model. The static newInstance lets callers build one directly from values they already hold.
 */
package app.device.parameter.ui;

import by.pellarex.streamvision.StreamVisionApp;

import app.device.connection.DeviceSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerPresenterProvider implements Factory<ParameterViewModel> {
  public final Provider<StreamVisionApp> appProvider;

  public final Provider<DeviceSession> sessionProvider;

  public PlayerPresenterProvider(Provider<StreamVisionApp> appProvider,
      Provider<DeviceSession> sessionProvider) {
    this.appProvider = appProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ParameterViewModel get() {
    return newInstance(appProvider.get(), sessionProvider.get());
  }

  public static PlayerPresenterProvider create(Provider<StreamVisionApp> appProvider,
      Provider<DeviceSession> sessionProvider) {
    return new PlayerPresenterProvider(appProvider, sessionProvider);
  }

  public static ParameterViewModel newInstance(StreamVisionApp app, DeviceSession session) {
    return new ParameterViewModel(app, session);
  }
}
