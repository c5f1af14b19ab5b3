/*
 * Builds ArticleAdViewModel instances for Dagger by taking an ArticleRepositorySource from the
 * stored provider and passing it to the ArticleAdViewModel constructor. create() wires the factory
 * from a provider, while newInstance() constructs one directly from an existing repository.
 */
package com.android.bastillepost.ui.component.main.article;

import com.android.bastillepost.data.remote.interfaces.ArticleRepositorySource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleAdViewModel_Factory implements Factory<ArticleAdViewModel> {
  private final Provider<ArticleRepositorySource> articleRepositoryProvider;

  public ArticleAdViewModel_Factory(Provider<ArticleRepositorySource> articleRepositoryProvider) {
    this.articleRepositoryProvider = articleRepositoryProvider;
  }

  @Override
  public ArticleAdViewModel get() {
    // Nothing is cached, so each call creates a separate view model, and the provider alone
    // decides whether the repository is shared between them.
    return newInstance(articleRepositoryProvider.get());
  }

  public static ArticleAdViewModel_Factory create(
      Provider<ArticleRepositorySource> articleRepositoryProvider) {
    return new ArticleAdViewModel_Factory(articleRepositoryProvider);
  }

  public static ArticleAdViewModel newInstance(ArticleRepositorySource articleRepository) {
    return new ArticleAdViewModel(articleRepository);
  }
}
