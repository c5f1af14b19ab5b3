/*
 * Screen showing one recipe. callingIntent packs the recipe into an intent under RECIPE_ITEM_KEY,
 * and onCreate reads it back and hands it to the Hilt-injected view model. initViewBinding
 * overrides a base-activity hook that inflates the layout and makes it the content view.
 */
package com.android.bastillepost.ui.component.main.recipes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.android.bastillepost.data.dto.recipes.RecipesItem
import com.android.bastillepost.databinding.ActivityRecipesDetailBinding
import com.android.bastillepost.ui.base.activity.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class RecipesDetailActivity : Hilt_RecipesDetailActivity() {

    private lateinit var binding: ActivityRecipesDetailBinding
    /**
     * Created lazily on first access and kept across configuration changes.
     */
    private val viewModel: RecipeDetailViewModel by viewModels()

    override fun initViewBinding() {
        binding = ActivityRecipesDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An absent extra gives null, so an empty RecipesItem is passed instead and the view model
        // never receives null.
        val recipe = intent.getParcelableExtra<RecipesItem>(RECIPE_ITEM_KEY)
        viewModel.initIntentData(recipe ?: RecipesItem())
        // Shows the up arrow only when an action bar exists.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    companion object {
        fun callingIntent(
            context: Context, recipe: RecipesItem
        ): Intent {
            return Intent(
                context, RecipesDetailActivity::class.java
            ).apply {
                putExtra(RECIPE_ITEM_KEY, recipe)
            }
        }
    }

}
