/*
 * Exposes a LiveData of CurrentUser derived from the AuthManager. get() resolves the AuthManager,
 * and provideStateLiveData passes it to AppModule2.provideUserLiveData.
 */
package app.di;

import androidx.lifecycle.LiveData;

import app.avatar.CurrentUser;

import app.core.user.AuthManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StateLiveDataFactory implements Factory<LiveData<CurrentUser>> {
  public final AppModule2 module;

  /**
   * EventLiveDataFactory turns the same AuthManager type into its DeviceStatus2 stream, so both
   * streams come from one source type.
   */
  public final Provider<AuthManager> stateProvider;

  public StateLiveDataFactory(AppModule2 module, Provider<AuthManager> stateProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
  }

  @Override
  public LiveData<CurrentUser> get() {
    return provideStateLiveData(module, stateProvider.get());
  }

  public static StateLiveDataFactory create(AppModule2 module,
      Provider<AuthManager> stateProvider) {
    return new StateLiveDataFactory(module, stateProvider);
  }

  public static LiveData<CurrentUser> provideStateLiveData(AppModule2 instance,
      AuthManager state) {
    // A null result makes checkNotNull throw NullPointerException.
    LiveData<CurrentUser> stateLiveData = instance.provideUserLiveData(state);
    return Preconditions.checkNotNull(stateLiveData, "Cannot return null from a non-@Nullable @Provides method");
  }
}
