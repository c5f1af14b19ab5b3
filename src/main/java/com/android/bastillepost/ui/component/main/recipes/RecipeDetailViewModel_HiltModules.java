/*
 * Registers RecipeDetailViewModel with Hilt's view-model lookup. BindsModule contributes the view
 * model to a ViewModel map under its fully qualified class name, and KeyModule contributes that
 * same name to a key set. The two literals match; if one changed alone, the set's key would point
 * at no map entry.
 */
package com.android.bastillepost.ui.component.main.recipes;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RecipeDetailViewModel_HiltModules {
  // The private constructor prevents outside instantiation of this holder, which exists only to
  // group the nested modules.
  private RecipeDetailViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.android.bastillepost.ui.component.main.recipes.RecipeDetailViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(RecipeDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.android.bastillepost.ui.component.main.recipes.RecipeDetailViewModel";
    }
  }
}
