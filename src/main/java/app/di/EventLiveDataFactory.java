/*
 * Exposes a LiveData of AuthManager.DeviceStatus2 derived from the AuthManager. get() resolves the
 * AuthManager, and provideEventLiveData passes it to AppModule2.provideAuthStateLiveData.
 */
package app.di;

import androidx.lifecycle.LiveData;

import app.core.user.AuthManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventLiveDataFactory implements Factory<LiveData<AuthManager.DeviceStatus2>> {
  public final AppModule2 module;

  /**
   * StateLiveDataFactory turns the same AuthManager type into a CurrentUser stream.
   */
  public final Provider<AuthManager> sessionProvider;

  public EventLiveDataFactory(AppModule2 module, Provider<AuthManager> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public LiveData<AuthManager.DeviceStatus2> get() {
    return provideEventLiveData(module, sessionProvider.get());
  }

  public static EventLiveDataFactory create(AppModule2 module,
      Provider<AuthManager> sessionProvider) {
    return new EventLiveDataFactory(module, sessionProvider);
  }

  public static LiveData<AuthManager.DeviceStatus2> provideEventLiveData(AppModule2 instance,
      AuthManager session) {
    // If the module returns a null stream, checkNotNull throws NullPointerException here rather
    // than letting an observer fail later.
    LiveData<AuthManager.DeviceStatus2> eventLiveData = instance.provideAuthStateLiveData(session);
    return Preconditions.checkNotNull(eventLiveData, "Cannot return null from a non-@Nullable @Provides method");
  }
}
