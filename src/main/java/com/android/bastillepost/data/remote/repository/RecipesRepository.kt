/*
 * Wraps the remote recipe request in a cold Flow that emits a single UiState, with the fetch
 * running on the injected dispatcher instead of the collector's context.
 */
package com.android.bastillepost.data.remote.repository

import com.android.bastillepost.data.UiState
import com.android.bastillepost.data.dto.recipes.Recipes
import com.android.bastillepost.data.local.RecipesLocalData
import com.android.bastillepost.data.remote.interfaces.RecipesRepositorySource
import com.android.bastillepost.data.remote.service.RecipesRemoteService
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RecipesRepository @Inject constructor(
    private val recipesRemoteService: RecipesRemoteService,
    private val recipesLocalData: RecipesLocalData,
    private val ioDispatcher: CoroutineContext
) : RecipesRepositorySource {

    /**
     * Nothing is fetched until collection starts, and each new collector triggers a fresh request;
     * flowOn moves only the upstream emit onto ioDispatcher.
     */
    override suspend fun requestRecipes(): Flow<UiState<Recipes>> =
        flow { emit(recipesRemoteService.requestRecipes()) }.flowOn(ioDispatcher)

}
