/*
 * Holds the recipe shown on the detail screen and its favourite status, both exposed to the screen
 * only as read-only LiveData. The activity seeds the recipe through initIntentData before the
 * favourite action reads it.
 */
package com.android.bastillepost.ui.component.main.recipes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.bastillepost.data.UiState
import com.android.bastillepost.data.dto.recipes.RecipesItem
import com.android.bastillepost.data.remote.interfaces.RecipesRepositorySource
import com.android.bastillepost.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class RecipeDetailViewModel @Inject constructor(private val recipesRepository: RecipesRepositorySource): BaseViewModel() {

    private val _recipe = MutableLiveData<RecipesItem>()
    val recipe: LiveData<RecipesItem>
        get() = _recipe

    private val _isFavourite = MutableLiveData<UiState<Boolean>>()
    val isFavourite: LiveData<UiState<Boolean>>
        get() = _isFavourite

    fun initIntentData(recipe: RecipesItem) {
        // Assigning value directly needs the main thread, which the activity's onCreate provides.
        _recipe.value = recipe
    }


    fun addToFavourites() {
        viewModelScope.launch {
            // Observers see Loading before any result; viewModelScope runs on the main dispatcher,
            // so a direct assignment is allowed here.
            _isFavourite.value = UiState.Loading()
            recipe.value?.id?.let {

            }
        }
    }
}
