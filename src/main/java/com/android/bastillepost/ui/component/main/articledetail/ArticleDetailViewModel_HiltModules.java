/*
 * Registers ArticleDetailViewModel with Hilt's ViewModel support through two modules. BindsModule
 * binds the view model into a ViewModel map under its fully qualified class-name string, and
 * KeyModule contributes the same string to the key set.
 */
package com.android.bastillepost.ui.component.main.articledetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ArticleDetailViewModel_HiltModules {
  private ArticleDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.android.bastillepost.ui.component.main.articledetail.ArticleDetailViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ArticleDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This must equal the @StringKey in BindsModule exactly, or lookups by this key will not
      // reach the ArticleDetailViewModel map entry.
      return "com.android.bastillepost.ui.component.main.articledetail.ArticleDetailViewModel";
    }
  }
}
