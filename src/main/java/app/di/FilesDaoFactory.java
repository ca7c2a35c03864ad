/*
 * Dagger factory producing a FilesDao by passing the injected FilesDatabase to
 * AppModule3.provideFilesDao. The database comes from its own provider, so whether one database
 * instance is shared is decided there, not here; this factory calls the module on each get().
 */
package app.di;

import by.pellarex.files.db.FilesDao;
import by.pellarex.files.db.FilesDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilesDaoFactory implements Factory<FilesDao> {
  public final AppModule3 module;

  public final Provider<FilesDatabase> databaseProvider;

  public FilesDaoFactory(AppModule3 module, Provider<FilesDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FilesDao get() {
    return provideFilesDao(module, databaseProvider.get());
  }

  public static FilesDaoFactory create(AppModule3 module,
      Provider<FilesDatabase> databaseProvider) {
    return new FilesDaoFactory(module, databaseProvider);
  }

  /**
   * A null DAO triggers NullPointerException via checkNotNull.
   */
  public static FilesDao provideFilesDao(AppModule3 instance, FilesDatabase database) {
    return Preconditions.checkNotNull(instance.provideFilesDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
