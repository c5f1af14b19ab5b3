/*
 * Adapts AppModule's provideLocalRepository into a Dagger Factory for RecipesLocalData. get
 * fetches a Context from its provider and hands it with the module to the static method, which
 * calls the module and turns a null result into a NullPointerException. Nothing is cached, so
 * every get repeats both the Context lookup and the module call.
 */
package com.android.bastillepost.di;

import android.content.Context;

import com.android.bastillepost.data.local.RecipesLocalData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLocalRepositoryFactory implements Factory<RecipesLocalData> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideLocalRepositoryFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RecipesLocalData get() {
    // The Context is read at get time, not at construction, so the provider is consulted on each
    // call.
    return provideLocalRepository(module, contextProvider.get());
  }

  public static AppModule_ProvideLocalRepositoryFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideLocalRepositoryFactory(module, contextProvider);
  }

  public static RecipesLocalData provideLocalRepository(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalRepository(context));
  }
}
