/*
 * Wraps a list of RecipesItem, which is empty by default.
 */
package com.android.bastillepost.data.dto.recipes

data class Recipes(
    val recipesList: List<RecipesItem> = ArrayList()
)
