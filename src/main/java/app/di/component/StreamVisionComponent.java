package app.di.component;

import android.content.Context;

import app.di.AppModule;
import app.di.WifiConnection;

import by.pellarex.connection.device.WiFi;
import by.pellarex.streamvision.StreamVisionApp;

import dagger.android.AndroidInjector;

import j.a.o3.d0;

/**
 * Root injector for StreamVisionApp, assembled only through its Builder.
 */
public interface StreamVisionComponent extends AndroidInjector<StreamVisionApp> {

  /**
   * Every setter returns the Builder so calls can be chained before build().
   */
  interface Builder {
    StreamVisionComponent build();
    Builder context(Context context);
    Builder appComponent(AppModule appComponent);
    Builder connectivityProvider(d0<Boolean> connectivityProvider);
    Builder wifiProvider(d0<? extends WiFi> wifiProvider);
    Builder settings(WifiConnection settings);
  }
}
