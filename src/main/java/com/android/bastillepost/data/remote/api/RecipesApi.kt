/*
 * Retrofit recipe call; the body is a bare JSON array, not wrapped in HttpResponse.
 */
package com.android.bastillepost.data.remote.api

import com.android.bastillepost.data.dto.recipes.RecipesItem

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface RecipesApi {

    @GET("recipes.json")
    suspend fun fetchRecipes(@QueryMap map: Map<String, Any> = hashMapOf()): Response<List<RecipesItem?>>

}
