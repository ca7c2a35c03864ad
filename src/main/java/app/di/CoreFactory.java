package app.di;

import app.device.connection.Versioned;

import dagger.internal.Preconditions;

public final class CoreFactory {
  /**
   * Returns the instance itself after toConnection(). Throws ClassCastException unless it
   * implements Versioned.
   */
  public static Versioned provideCore(WifiConnection instance) {
    instance.toConnection();
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    // the connection itself is handed out as the provided type
    return (Versioned) instance;
  }
}
