/*
 * Supplies the NewsDatabase that NetworkModule.provideNewsDatabase builds from the injected
 * Context. Every get() fetches the Context and calls the module again, keeping no instance of its
 * own.
 */
package app.di;

import android.content.Context;

import by.pellarex.news.db.NewsDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsDatabaseFactory implements Factory<NewsDatabase> {
  public final NetworkModule module;

  public final Provider<Context> contextProvider;

  public NewsDatabaseFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NewsDatabase get() {
    return provideNewsDatabase(module, contextProvider.get());
  }

  public static NewsDatabaseFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NewsDatabaseFactory(module, contextProvider);
  }

  /**
   * Static entry used by get() and by generated components; checkNotNull throws
   * NullPointerException if the module returns null.
   */
  public static NewsDatabase provideNewsDatabase(NetworkModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideNewsDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
