/*
 * Builds BloggerViewModel objects for Dagger. The factory holds a provider of
 * ArticleRepositorySource, and each get() asks it for a repository and passes the result to
 * newInstance, which invokes the constructor. The static create() wraps a provider supplied by the
 * caller.
 */
package com.android.bastillepost.ui.component.main.blogger;

import com.android.bastillepost.data.remote.interfaces.ArticleRepositorySource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BloggerViewModel_Factory implements Factory<BloggerViewModel> {
  private final Provider<ArticleRepositorySource> articleRepositoryProvider;

  public BloggerViewModel_Factory(Provider<ArticleRepositorySource> articleRepositoryProvider) {
    this.articleRepositoryProvider = articleRepositoryProvider;
  }

  @Override
  public BloggerViewModel get() {
    // The provider is queried per call, so the repository instance may or may not be shared
    // depending on its scope.
    return newInstance(articleRepositoryProvider.get());
  }

  public static BloggerViewModel_Factory create(
      Provider<ArticleRepositorySource> articleRepositoryProvider) {
    return new BloggerViewModel_Factory(articleRepositoryProvider);
  }

  public static BloggerViewModel newInstance(ArticleRepositorySource articleRepository) {
    return new BloggerViewModel(articleRepository);
  }
}
