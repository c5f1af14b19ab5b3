/*
 * Creates HotViewModel objects for Dagger. The factory stores a provider of
 * ArticleRepositorySource, and get() fetches a repository from it and passes that to newInstance,
 * which runs the constructor. The static create() builds a factory around a given provider.
 */
package com.android.bastillepost.ui.component.main.hot;

import com.android.bastillepost.data.remote.interfaces.ArticleRepositorySource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotViewModel_Factory implements Factory<HotViewModel> {
  private final Provider<ArticleRepositorySource> articleRepositoryProvider;

  public HotViewModel_Factory(Provider<ArticleRepositorySource> articleRepositoryProvider) {
    this.articleRepositoryProvider = articleRepositoryProvider;
  }

  @Override
  public HotViewModel get() {
    // The provider is asked on every call, so whether repositories are shared depends on its
    // scope.
    return newInstance(articleRepositoryProvider.get());
  }

  public static HotViewModel_Factory create(
      Provider<ArticleRepositorySource> articleRepositoryProvider) {
    return new HotViewModel_Factory(articleRepositoryProvider);
  }

  public static HotViewModel newInstance(ArticleRepositorySource articleRepository) {
    return new HotViewModel(articleRepository);
  }
}
