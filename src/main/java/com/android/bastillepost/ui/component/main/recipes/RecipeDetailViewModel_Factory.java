/*
 * Builds RecipeDetailViewModel objects for Dagger. get() takes a RecipesRepositorySource from the
 * stored provider and passes it to newInstance, which invokes the constructor, so each get()
 * produces a fresh view model.
 */
package com.android.bastillepost.ui.component.main.recipes;

import com.android.bastillepost.data.remote.interfaces.RecipesRepositorySource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecipeDetailViewModel_Factory implements Factory<RecipeDetailViewModel> {
  private final Provider<RecipesRepositorySource> recipesRepositoryProvider;

  public RecipeDetailViewModel_Factory(
      Provider<RecipesRepositorySource> recipesRepositoryProvider) {
    this.recipesRepositoryProvider = recipesRepositoryProvider;
  }

  @Override
  public RecipeDetailViewModel get() {
    // The repository is resolved per call rather than up front, so whether view models share one
    // repository depends only on the supplied provider.
    return newInstance(recipesRepositoryProvider.get());
  }

  public static RecipeDetailViewModel_Factory create(
      Provider<RecipesRepositorySource> recipesRepositoryProvider) {
    return new RecipeDetailViewModel_Factory(recipesRepositoryProvider);
  }

  // Static, so code that already has a repository can create the view model without a factory
  // object.
  public static RecipeDetailViewModel newInstance(RecipesRepositorySource recipesRepository) {
    return new RecipeDetailViewModel(recipesRepository);
  }
}
