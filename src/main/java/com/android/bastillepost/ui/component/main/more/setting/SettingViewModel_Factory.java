/*
 * Builds SettingViewModel objects for Dagger. get() pulls an ArticleRepositorySource from the
 * stored provider and hands it to newInstance, which calls the constructor, so every get() yields
 * a new view model.
 */
package com.android.bastillepost.ui.component.main.more.setting;

import com.android.bastillepost.data.remote.interfaces.ArticleRepositorySource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<ArticleRepositorySource> articleRepositoryProvider;

  public SettingViewModel_Factory(Provider<ArticleRepositorySource> articleRepositoryProvider) {
    this.articleRepositoryProvider = articleRepositoryProvider;
  }

  @Override
  public SettingViewModel get() {
    // The provider is queried on every call, not when the factory is built, so repository sharing
    // is left entirely to that provider.
    return newInstance(articleRepositoryProvider.get());
  }

  public static SettingViewModel_Factory create(
      Provider<ArticleRepositorySource> articleRepositoryProvider) {
    return new SettingViewModel_Factory(articleRepositoryProvider);
  }

  // Static, so a caller with a resolved repository can construct the view model without going
  // through a factory instance.
  public static SettingViewModel newInstance(ArticleRepositorySource articleRepository) {
    return new SettingViewModel(articleRepository);
  }
}
