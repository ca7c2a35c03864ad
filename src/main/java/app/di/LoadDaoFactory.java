/*
 * Dagger factory producing a LoadDao from AppModule3.provideLoadDao, given the FilesDatabase from
 * the database provider. It takes the same path as the FilesDao factory, so both DAOs are built
 * over whatever database instance that provider returns.
 */
package app.di;

import by.pellarex.files.db.FilesDatabase;
import by.pellarex.files.db.LoadDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoadDaoFactory implements Factory<LoadDao> {
  public final AppModule3 module;

  public final Provider<FilesDatabase> databaseProvider;

  public LoadDaoFactory(AppModule3 module, Provider<FilesDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LoadDao get() {
    return provideLoadDao(module, databaseProvider.get());
  }

  public static LoadDaoFactory create(AppModule3 module,
      Provider<FilesDatabase> databaseProvider) {
    return new LoadDaoFactory(module, databaseProvider);
  }

  /**
   * Null from the module becomes a NullPointerException via checkNotNull.
   */
  public static LoadDao provideLoadDao(AppModule3 instance, FilesDatabase database) {
    return Preconditions.checkNotNull(instance.provideLoadDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
