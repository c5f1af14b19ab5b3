/*
 * Registers CategoryViewModel with Hilt's ViewModel support through two Dagger modules.
 * BindsModule puts the injected instance in a ViewModel map keyed by its class-name string, and
 * KeyModule contributes that identical string to a key set.
 */
package com.android.bastillepost.ui.component.main.category;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CategoryViewModel_HiltModules {
  private CategoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.android.bastillepost.ui.component.main.category.CategoryViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CategoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Matches the @StringKey on binds character for character, so renaming or moving the class
      // means changing both.
      return "com.android.bastillepost.ui.component.main.category.CategoryViewModel";
    }
  }
}
