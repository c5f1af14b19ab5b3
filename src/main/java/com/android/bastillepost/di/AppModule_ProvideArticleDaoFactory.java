/*
 * Adapts AppModule's provideArticleDao into a Dagger Factory for ArticleDao. get takes an
 * AppDatabase from its provider and calls the static provideArticleDao with the held module, which
 * throws if the module returns null. The factory stores no result, so each get asks the provider
 * and the module again; create is a static shorthand for the constructor.
 */
package com.android.bastillepost.di;

import com.android.bastillepost.data.database.AppDatabase;
import com.android.bastillepost.data.database.dao.ArticleDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideArticleDaoFactory implements Factory<ArticleDao> {
  private final AppModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public AppModule_ProvideArticleDaoFactory(AppModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ArticleDao get() {
    return provideArticleDao(module, appDatabaseProvider.get());
  }

  public static AppModule_ProvideArticleDaoFactory create(AppModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new AppModule_ProvideArticleDaoFactory(module, appDatabaseProvider);
  }

  public static ArticleDao provideArticleDao(AppModule instance, AppDatabase appDatabase) {
    // checkNotNullFromProvides returns the DAO unchanged, or throws NullPointerException when the
    // module method gave null.
    return Preconditions.checkNotNullFromProvides(instance.provideArticleDao(appDatabase));
  }
}
