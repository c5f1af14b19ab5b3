/*
 * Shared key under which a recipe travels as an intent extra.
 */
package com.android.bastillepost.ui.component.main.recipes

const val RECIPE_ITEM_KEY: String = "RECIPE_ITEM_KEY"
