/*
 * Builds MainViewModel instances for Dagger by taking an ArticleRepositorySource from the stored
 * provider and passing it to the MainViewModel constructor. create() wires the factory from a
 * provider, and newInstance() builds a view model straight from a repository.
 */
package com.android.bastillepost.ui.component.main;

import com.android.bastillepost.data.remote.interfaces.ArticleRepositorySource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<ArticleRepositorySource> articleRepositoryProvider;

  public MainViewModel_Factory(Provider<ArticleRepositorySource> articleRepositoryProvider) {
    this.articleRepositoryProvider = articleRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // No instance is cached here, so each get() returns a new view model, and repository sharing
    // depends on the provider.
    return newInstance(articleRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<ArticleRepositorySource> articleRepositoryProvider) {
    return new MainViewModel_Factory(articleRepositoryProvider);
  }

  public static MainViewModel newInstance(ArticleRepositorySource articleRepository) {
    return new MainViewModel(articleRepository);
  }
}
