/*
 * Builds ArticleDetailViewModel instances for Dagger by taking an ArticleRepositorySource from the
 * stored provider and passing it to the ArticleDetailViewModel constructor. create() wires the
 * factory from a provider, and newInstance() builds a view model directly from a repository.
 */
package com.android.bastillepost.ui.component.main.articledetail;

import com.android.bastillepost.data.remote.interfaces.ArticleRepositorySource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleDetailViewModel_Factory implements Factory<ArticleDetailViewModel> {
  private final Provider<ArticleRepositorySource> articleRepositoryProvider;

  public ArticleDetailViewModel_Factory(
      Provider<ArticleRepositorySource> articleRepositoryProvider) {
    this.articleRepositoryProvider = articleRepositoryProvider;
  }

  @Override
  public ArticleDetailViewModel get() {
    // The repository is requested from the provider on each call, so every get() yields a new view
    // model, and any sharing of the repository comes from the provider's scope.
    return newInstance(articleRepositoryProvider.get());
  }

  public static ArticleDetailViewModel_Factory create(
      Provider<ArticleRepositorySource> articleRepositoryProvider) {
    return new ArticleDetailViewModel_Factory(articleRepositoryProvider);
  }

  public static ArticleDetailViewModel newInstance(ArticleRepositorySource articleRepository) {
    return new ArticleDetailViewModel(articleRepository);
  }
}
