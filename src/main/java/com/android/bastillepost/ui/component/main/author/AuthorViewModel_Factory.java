/*
 * Creates AuthorViewModel objects for Dagger. An instance keeps a provider of
 * ArticleRepositorySource, and get() pulls a repository from it and hands that to newInstance,
 * which calls the constructor. The static create() builds a factory around an existing provider.
 */
package com.android.bastillepost.ui.component.main.author;

import com.android.bastillepost.data.remote.interfaces.ArticleRepositorySource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorViewModel_Factory implements Factory<AuthorViewModel> {
  private final Provider<ArticleRepositorySource> articleRepositoryProvider;

  public AuthorViewModel_Factory(Provider<ArticleRepositorySource> articleRepositoryProvider) {
    this.articleRepositoryProvider = articleRepositoryProvider;
  }

  @Override
  public AuthorViewModel get() {
    // A repository is requested on every call, so whether view models share one depends on how the
    // provider is scoped.
    return newInstance(articleRepositoryProvider.get());
  }

  public static AuthorViewModel_Factory create(
      Provider<ArticleRepositorySource> articleRepositoryProvider) {
    return new AuthorViewModel_Factory(articleRepositoryProvider);
  }

  public static AuthorViewModel newInstance(ArticleRepositorySource articleRepository) {
    return new AuthorViewModel(articleRepository);
  }
}
