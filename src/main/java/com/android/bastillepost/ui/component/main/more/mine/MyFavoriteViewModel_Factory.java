/*
 * Builds MyFavoriteViewModel objects for Dagger. get() asks the stored provider for an
 * ArticleRepositorySource and passes it to newInstance, which calls the constructor, so each get()
 * returns a new view model.
 */
package com.android.bastillepost.ui.component.main.more.mine;

import com.android.bastillepost.data.remote.interfaces.ArticleRepositorySource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyFavoriteViewModel_Factory implements Factory<MyFavoriteViewModel> {
  private final Provider<ArticleRepositorySource> articleRepositoryProvider;

  public MyFavoriteViewModel_Factory(
      Provider<ArticleRepositorySource> articleRepositoryProvider) {
    this.articleRepositoryProvider = articleRepositoryProvider;
  }

  @Override
  public MyFavoriteViewModel get() {
    // The repository is fetched on each call rather than at construction, so whether calls share
    // one repository depends only on the provider passed in.
    return newInstance(articleRepositoryProvider.get());
  }

  public static MyFavoriteViewModel_Factory create(
      Provider<ArticleRepositorySource> articleRepositoryProvider) {
    return new MyFavoriteViewModel_Factory(articleRepositoryProvider);
  }

  // Static, so code that already holds a repository can build the view model without a factory
  // instance.
  public static MyFavoriteViewModel newInstance(ArticleRepositorySource articleRepository) {
    return new MyFavoriteViewModel(articleRepository);
  }
}
