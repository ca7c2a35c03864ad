package app.di;

import app.device.connection.DeviceConnection;

import by.pellarex.files.db.LoadDao;
import by.pellarex.files.device.DeviceDownloadWorker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the DeviceDownloadWorker.DownloadWorkerFactory worker creator from its two dependencies, each read from its provider on
 * every get(), so every call returns a new creator.
 */
public final class DeviceDownloadWorkerFactory implements Factory<DeviceDownloadWorker.DownloadWorkerFactory> {
  public final Provider<DeviceConnection> connectionProvider;

  public final Provider<LoadDao> loadDaoProvider;

  public DeviceDownloadWorkerFactory(Provider<DeviceConnection> connectionProvider, Provider<LoadDao> loadDaoProvider) {
    this.connectionProvider = connectionProvider;
    this.loadDaoProvider = loadDaoProvider;
  }

  @Override
  public DeviceDownloadWorker.DownloadWorkerFactory get() {
    return newInstance(connectionProvider.get(), loadDaoProvider.get());
  }

  public static DeviceDownloadWorkerFactory create(Provider<DeviceConnection> connectionProvider, Provider<LoadDao> loadDaoProvider) {
    return new DeviceDownloadWorkerFactory(connectionProvider, loadDaoProvider);
  }

  public static DeviceDownloadWorker.DownloadWorkerFactory newInstance(DeviceConnection connection, LoadDao loadDao) {
    return new DeviceDownloadWorker.DownloadWorkerFactory(connection, loadDao);
  }
}
