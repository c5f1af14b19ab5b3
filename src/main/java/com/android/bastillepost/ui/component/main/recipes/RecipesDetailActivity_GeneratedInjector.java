/*
 * Declares one method through which a Hilt component fills the injected fields of a
 * RecipesDetailActivity.
 */
package com.android.bastillepost.ui.component.main.recipes;

public interface RecipesDetailActivity_GeneratedInjector {
  void injectRecipesDetailActivity(RecipesDetailActivity recipesDetailActivity);
}
