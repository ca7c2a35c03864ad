/*
 * Produces a QuotaInterceptor by handing the injected LiveData<CurrentUser> to
 * AppModule2.provideUserWrapper. get() fetches the LiveData from its provider on every call and
 * goes through the static provide method, which generated component code can also call with a
 * LiveData it already holds.
 */
package app.di;

import androidx.lifecycle.LiveData;

import app.avatar.CurrentUser;
import app.ui.util.QuotaInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveDataBridgeFactory implements Factory<QuotaInterceptor> {
  public final AppModule2 module;

  public final Provider<LiveData<CurrentUser>> liveDataProvider;

  public LiveDataBridgeFactory(AppModule2 module,
      Provider<LiveData<CurrentUser>> liveDataProvider) {
    this.module = module;
    this.liveDataProvider = liveDataProvider;
  }

  @Override
  public QuotaInterceptor get() {
    return provideLiveDataBridge(module, liveDataProvider.get());
  }

  public static LiveDataBridgeFactory create(AppModule2 module,
      Provider<LiveData<CurrentUser>> liveDataProvider) {
    return new LiveDataBridgeFactory(module, liveDataProvider);
  }

  public static QuotaInterceptor provideLiveDataBridge(AppModule2 instance,
      LiveData<CurrentUser> liveData) {
    // The module receives the LiveData itself; a null interceptor throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideUserWrapper(liveData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
