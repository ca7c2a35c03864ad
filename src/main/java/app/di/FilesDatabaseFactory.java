/*
 * Supplies the FilesDatabase that AppModule3.provideDatabase builds from the injected Context.
 * Each get() fetches a Context and calls the module again; this factory itself keeps no database
 * instance.
 */
package app.di;

import android.content.Context;

import by.pellarex.files.db.FilesDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilesDatabaseFactory implements Factory<FilesDatabase> {
  public final AppModule3 module;

  public final Provider<Context> contextProvider;

  public FilesDatabaseFactory(AppModule3 module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FilesDatabase get() {
    return provideFilesDatabase(module, contextProvider.get());
  }

  public static FilesDatabaseFactory create(AppModule3 module,
      Provider<Context> contextProvider) {
    return new FilesDatabaseFactory(module, contextProvider);
  }

  /**
   * Delegates to AppModule3.provideDatabase; a null return becomes a NullPointerException through
   * checkNotNull.
   */
  public static FilesDatabase provideFilesDatabase(AppModule3 instance, Context context) {
    return Preconditions.checkNotNull(instance.provideDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
