/*
 * Root Dagger component that injects the application class through AndroidInjector.
 */
package app.di.component;

import android.content.Context;

import app.di.AppModule;
import app.di.WifiConnection;

import by.pellarex.connection.device.WiFi;
import by.pellarex.streamvision.StreamVisionApp;

import dagger.android.AndroidInjector;

import kotlinx.coroutines.flow.StateFlow;

public interface StreamVisionComponent extends AndroidInjector<StreamVisionApp> {

  /**
   * Collects the Context, AppModule, connectivity and WiFi StateFlows and a WifiConnection; every
   * setter returns the Builder for chaining, and build() creates the component.
   */
  interface Builder {
    StreamVisionComponent build();
    Builder context(Context context);
    Builder appModule(AppModule appModule);
    Builder connectivityProvider(StateFlow<Boolean> connectivityProvider);
    Builder wifiProvider(StateFlow<? extends WiFi> wifiProvider);
    Builder wifiConnection(WifiConnection wifiConnection);
  }
}
