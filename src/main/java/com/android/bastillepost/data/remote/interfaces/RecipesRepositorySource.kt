/*
 * Recipe repository contract: it takes no parameters and emits UiState results through a Flow.
 */
package com.android.bastillepost.data.remote.interfaces

import com.android.bastillepost.data.UiState
import com.android.bastillepost.data.dto.recipes.Recipes

import kotlinx.coroutines.flow.Flow

interface RecipesRepositorySource {

    suspend fun requestRecipes(): Flow<UiState<Recipes>>

}
