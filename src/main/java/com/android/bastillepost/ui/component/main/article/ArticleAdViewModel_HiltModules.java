/*
 * Registers ArticleAdViewModel with Hilt's ViewModel support through two modules. BindsModule
 * binds the view model into a ViewModel map under its fully qualified class-name string, and
 * KeyModule adds that same string to the key set.
 */
package com.android.bastillepost.ui.component.main.article;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ArticleAdViewModel_HiltModules {
  private ArticleAdViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.android.bastillepost.ui.component.main.article.ArticleAdViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ArticleAdViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This must stay identical to the @StringKey in BindsModule, or lookups by this key will not
      // find the map entry for ArticleAdViewModel.
      return "com.android.bastillepost.ui.component.main.article.ArticleAdViewModel";
    }
  }
}
