package app.di;

import by.pellarex.streamvision.StreamVisionApp;

import app.di.component.SuspendBooleanSource;

import dagger.internal.Preconditions;

public final class AppBinderFactory {
  /**
   * Returns the connection itself after bindApp. Throws ClassCastException unless it implements
   * SuspendBooleanSource.
   */
  public static SuspendBooleanSource bindApp(DeviceServiceConnection instance, StreamVisionApp app) {
    instance.bindDeviceService(app);
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    // the connection itself is handed out as the bound type
    return (SuspendBooleanSource) instance;
  }
}
