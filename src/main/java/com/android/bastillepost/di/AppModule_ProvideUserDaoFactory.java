/*
 * Adapts AppModule's provideUserDao into a Dagger Factory for UserDao, in the same shape as the
 * article DAO factory. get pulls an AppDatabase from its provider and passes it with the module to
 * the static provideUserDao, which rejects a null DAO with a NullPointerException.
 */
package com.android.bastillepost.di;

import com.android.bastillepost.data.database.AppDatabase;
import com.android.bastillepost.data.database.dao.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserDaoFactory implements Factory<UserDao> {
  private final AppModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public AppModule_ProvideUserDaoFactory(AppModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public UserDao get() {
    // The database is fetched on every call; this class keeps neither the database nor the DAO.
    return provideUserDao(module, appDatabaseProvider.get());
  }

  public static AppModule_ProvideUserDaoFactory create(AppModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new AppModule_ProvideUserDaoFactory(module, appDatabaseProvider);
  }

  public static UserDao provideUserDao(AppModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserDao(appDatabase));
  }
}
