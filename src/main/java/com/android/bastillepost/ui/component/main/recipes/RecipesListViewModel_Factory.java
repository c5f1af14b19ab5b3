/*
 * Builds RecipesListViewModel objects for Dagger. get() asks the stored provider for a
 * RecipesRepositorySource and forwards it to newInstance, which calls the constructor, so every
 * get() returns a new view model.
 */
package com.android.bastillepost.ui.component.main.recipes;

import com.android.bastillepost.data.remote.interfaces.RecipesRepositorySource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecipesListViewModel_Factory implements Factory<RecipesListViewModel> {
  private final Provider<RecipesRepositorySource> recipesRepositoryProvider;

  public RecipesListViewModel_Factory(
      Provider<RecipesRepositorySource> recipesRepositoryProvider) {
    this.recipesRepositoryProvider = recipesRepositoryProvider;
  }

  @Override
  public RecipesListViewModel get() {
    // The provider is consulted on each call, not at construction, so repository sharing across
    // view models is decided by that provider alone.
    return newInstance(recipesRepositoryProvider.get());
  }

  public static RecipesListViewModel_Factory create(
      Provider<RecipesRepositorySource> recipesRepositoryProvider) {
    return new RecipesListViewModel_Factory(recipesRepositoryProvider);
  }

  // Static, so a caller that already holds a repository can build the view model without a factory
  // instance.
  public static RecipesListViewModel newInstance(RecipesRepositorySource recipesRepository) {
    return new RecipesListViewModel(recipesRepository);
  }
}
