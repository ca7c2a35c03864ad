/*
 * Supplies MultiLoadDispatcher instances to Dagger from a map of FileLoadManager keyed by transfer
 * type. get() pulls that map from the provider and passes it to newInstance, which calls the
 * constructor; create only wraps the provider.
 */
package app.files.load.sync;

import app.files.sources.FileLoadManager;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class LoadDataSourceImplFactory implements Factory<MultiLoadDispatcher> {
  public final Provider<Map<FileLoadManager.TransferType, FileLoadManager>> mapProvider;

  public LoadDataSourceImplFactory(
      Provider<Map<FileLoadManager.TransferType, FileLoadManager>> mapProvider) {
    this.mapProvider = mapProvider;
  }

  @Override
  public MultiLoadDispatcher get() {
    // The provider is read on every call, and newInstance always constructs, so each get() yields
    // a new dispatcher.
    return newInstance(mapProvider.get());
  }

  public static LoadDataSourceImplFactory create(
      Provider<Map<FileLoadManager.TransferType, FileLoadManager>> mapProvider) {
    return new LoadDataSourceImplFactory(mapProvider);
  }

  public static MultiLoadDispatcher newInstance(
      Map<FileLoadManager.TransferType, FileLoadManager> map) {
    return new MultiLoadDispatcher(map);
  }
}
