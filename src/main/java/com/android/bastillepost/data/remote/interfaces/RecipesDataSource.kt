/*
 * Recipe source that returns one UiState directly rather than a Flow; the request map defaults to
 * empty.
 */
package com.android.bastillepost.data.remote.interfaces

import com.android.bastillepost.data.UiState
import com.android.bastillepost.data.dto.recipes.Recipes

interface RecipesDataSource {

    suspend fun requestRecipes(request: HashMap<String, Any> = hashMapOf()): UiState<Recipes>

}
