/*
 * Fetches recipes through Retrofit and turns the raw outcome into a UiState. processCall checks
 * connectivity, runs the given API call and returns either the decoded body or an integer code.
 * requestRecipes tells these apart by type: a list becomes Success, and any other value is treated
 * as an Error code.
 */
package com.android.bastillepost.data.remote.service

import com.android.bastillepost.data.ResponseCode
import com.android.bastillepost.data.UiState
import com.android.bastillepost.data.dto.recipes.Recipes
import com.android.bastillepost.data.dto.recipes.RecipesItem
import com.android.bastillepost.data.remote.api.RecipesApi
import com.android.bastillepost.data.remote.interfaces.RecipesDataSource
import com.android.bastillepost.utils.NetworkConnectivity
import java.io.IOException
import javax.inject.Inject
import retrofit2.Response
import retrofit2.Retrofit

class RecipesRemoteService @Inject constructor(
    private val retrofit: Retrofit,
    private val networkConnectivity: NetworkConnectivity
) : RecipesDataSource {

    private var service = retrofit.create(RecipesApi::class.java)

    override suspend fun requestRecipes(request: HashMap<String, Any>): UiState<Recipes> {

        val response = processCall(service::fetchRecipes, request)
        // A 200 carrying a JSON array yields Success, while a 404 comes back as the Int 404 and
        // becomes Error(404).
        return if(response is List<*>) {
            val item = response as ArrayList<RecipesItem>
            UiState.Success(Recipes(item))
        } else {
            // Anything other than a list is the error code
            UiState.Error(response as Int)
        }
    }

    private suspend fun processCall(
        responseCall: suspend (params: Map<String, Any>) -> Response<*>,
        request: Map<String, Any> = hashMapOf()
    ): Any? {
        // When offline, no request is made and NET_ERROR's code is returned.
        if (!networkConnectivity.isConnected()) {
            return ResponseCode.NET_ERROR.code
        }

        return try {
            val response = responseCall(request) // process call
            val code = response.code() // extract response code

            // Non-2xx responses return the HTTP status code in place of the body.
            if (response.isSuccessful) response.body() else code
        } catch (e: IOException) {
            // A thrown IOException gives the same code as being offline.
            ResponseCode.NET_ERROR.code
        }
    }
}
