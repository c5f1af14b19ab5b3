/*
 * Builds AdViewModel instances for Dagger by taking an ArticleRepositorySource from the stored
 * provider and passing it to the AdViewModel constructor. create() is the static entry point for
 * wiring the factory, and newInstance() constructs a view model directly.
 */
package com.android.bastillepost.ui.component.ad;

import com.android.bastillepost.data.remote.interfaces.ArticleRepositorySource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdViewModel_Factory implements Factory<AdViewModel> {
  private final Provider<ArticleRepositorySource> articleRepositoryProvider;

  public AdViewModel_Factory(Provider<ArticleRepositorySource> articleRepositoryProvider) {
    this.articleRepositoryProvider = articleRepositoryProvider;
  }

  @Override
  public AdViewModel get() {
    // Each call builds a new view model, and the provider decides whether the repository behind it
    // is shared.
    return newInstance(articleRepositoryProvider.get());
  }

  public static AdViewModel_Factory create(
      Provider<ArticleRepositorySource> articleRepositoryProvider) {
    return new AdViewModel_Factory(articleRepositoryProvider);
  }

  public static AdViewModel newInstance(ArticleRepositorySource articleRepository) {
    return new AdViewModel(articleRepository);
  }
}
