/*
 * Injectable holder for an Android Context, which the dependency-injection graph supplies through
 * the constructor.
 */
package com.android.bastillepost.data.local

import android.content.Context

import javax.inject.Inject

class RecipesLocalData @Inject constructor(val context: Context) {

    suspend fun requestRecipes(request: HashMap<String, Any>) {
        TODO("Not yet implemented")
    }

}
