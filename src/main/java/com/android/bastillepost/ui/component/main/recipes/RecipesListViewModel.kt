/*
 * Loads the recipe list from the repository and publishes each result both as LiveData and as a
 * StateFlow, and emits one-shot events for opening a recipe's detail. Loading starts only when
 * getRecipes is called; until then the StateFlow holds a successful empty list while the LiveData
 * has no value.
 */
package com.android.bastillepost.ui.component.main.recipes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.bastillepost.data.UiState
import com.android.bastillepost.data.dto.recipes.Recipes
import com.android.bastillepost.data.dto.recipes.RecipesItem
import com.android.bastillepost.data.remote.interfaces.RecipesRepositorySource
import com.android.bastillepost.ui.base.BaseViewModel
import com.android.bastillepost.utils.SingleEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class RecipesListViewModel @Inject constructor(private val recipesRepository: RecipesRepositorySource) : BaseViewModel() {

    private val _recipesLiveData = MutableLiveData<UiState<Recipes>>()
    /**
     * Starts as Success with an empty list so collectors get a value before any load.
     */
    internal val _recipesUiState = MutableStateFlow<UiState<Recipes>>(UiState.Success(Recipes(ArrayList())))
    var recipesUiState: StateFlow<UiState<Recipes>> = _recipesUiState

    val recipesLiveData: LiveData<UiState<Recipes>>
        get() = _recipesLiveData

    private val _recipeDetail = MutableLiveData<SingleEvent<RecipesItem>>()
    val recipeDetail: LiveData<SingleEvent<RecipesItem>>
        get() = _recipeDetail


    fun getRecipes() {
        viewModelScope.launch {
            // Only the LiveData receives Loading; the StateFlow keeps its previous value until the
            // first result arrives.
            _recipesLiveData.value = UiState.Loading()
            // Each emission from the repository overwrites both holders with the same state.
            recipesRepository.requestRecipes().collect {
                _recipesUiState.value = it
                _recipesLiveData.value = it
            }
        }
    }

    fun openRecipeDetails(recipe: RecipesItem) {
        // A fresh SingleEvent on each call notifies observers even when the same recipe is picked
        // twice.
        _recipeDetail.value = SingleEvent(recipe)
    }
}
