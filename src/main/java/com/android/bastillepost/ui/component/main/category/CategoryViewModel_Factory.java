/*
 * Produces CategoryViewModel objects for Dagger. Each factory keeps a provider of
 * ArticleRepositorySource, and get() obtains a repository from it and forwards that to
 * newInstance, which calls the constructor. The static create() builds a factory from an existing
 * provider.
 */
package com.android.bastillepost.ui.component.main.category;

import com.android.bastillepost.data.remote.interfaces.ArticleRepositorySource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryViewModel_Factory implements Factory<CategoryViewModel> {
  private final Provider<ArticleRepositorySource> articleRepositoryProvider;

  public CategoryViewModel_Factory(Provider<ArticleRepositorySource> articleRepositoryProvider) {
    this.articleRepositoryProvider = articleRepositoryProvider;
  }

  @Override
  public CategoryViewModel get() {
    // A fresh request goes to the provider on each call, so repository sharing between view models
    // follows the provider's scope.
    return newInstance(articleRepositoryProvider.get());
  }

  public static CategoryViewModel_Factory create(
      Provider<ArticleRepositorySource> articleRepositoryProvider) {
    return new CategoryViewModel_Factory(articleRepositoryProvider);
  }

  public static CategoryViewModel newInstance(ArticleRepositorySource articleRepository) {
    return new CategoryViewModel(articleRepository);
  }
}
