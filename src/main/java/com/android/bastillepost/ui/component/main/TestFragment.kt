/*
 * Shows a recipe list and a login button, switching a progress bar, a no-data label and a
 * RecyclerView according to UiState values from two view models. User results and recipe results
 * arrive as LiveData observed from onCreate with the fragment as owner. A second recipe stream,
 * recipesUiState, is collected in onViewCreated only while the view is at least STARTED, and it
 * only toggles the progress bar and logs. loadData asks for recipes. The recipeDetail events open
 * RecipesDetailActivity, and each new list of recipes gets a new RecipesAdapter.
 */
package com.android.bastillepost.ui.component.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.android.bastillepost.data.UiState
import com.android.bastillepost.data.dto.player.Stream
import com.android.bastillepost.data.dto.player.Subtitle
import com.android.bastillepost.data.dto.recipes.Recipes
import com.android.bastillepost.data.dto.recipes.RecipesItem
import com.android.bastillepost.data.dto.user.User
import com.android.bastillepost.databinding.FragmentTestBinding
import com.android.bastillepost.ui.base.fragment.BaseFragment
import com.android.bastillepost.ui.component.main.article.ArticleDetailActivity1
import com.android.bastillepost.ui.component.main.recipes.RecipesDetailActivity
import com.android.bastillepost.ui.component.main.recipes.RecipesListViewModel
import com.android.bastillepost.ui.component.main.recipes.UserViewModel
import com.android.bastillepost.ui.component.main.recipes.adapter.RecipesAdapter
import com.android.bastillepost.utils.BLog
import com.android.bastillepost.utils.SingleEvent
import com.android.bastillepost.utils.observe
import com.android.bastillepost.utils.observeEvent
import com.android.bastillepost.utils.toGone
import com.android.bastillepost.utils.toVisible
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class TestFragment : Hilt_TestFragment() {

    /**
     * Assigned only in initViewBinding and read by every handler below; being lateinit, any read
     * before that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentTestBinding
    /**
     * Same view as binding.rvRecipesList, kept as a shortcut for attaching the adapter.
     */
    private lateinit var rvList: RecyclerView
    /**
     * Both view models are created lazily on first access and scoped to this fragment, so they
     * survive configuration changes along with it.
     */
    private val recipesListViewModel: RecipesListViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()

    private lateinit var recipesAdapter: RecipesAdapter

    /**
     * registerObservers runs here so the observers are registered once per fragment instance, with
     * the fragment itself as lifecycle owner rather than its view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerObservers()
    }

    override fun layoutBinding(): FragmentTestBinding = binding

    override fun initViewBinding() {

        binding = FragmentTestBinding.inflate(layoutInflater)
        rvList = binding.rvRecipesList

        // Login results come back through userLiveData into handleUser.
        binding.btnLogin.setOnClickListener(View.OnClickListener { login() })
        binding.articleDetail.setOnClickListener(
            View.OnClickListener {
                // requireContext throws if the fragment is not attached when the tap is handled.
                val intent: Intent = ArticleDetailActivity1.callingIntent(requireContext())
                startActivity(intent)
            })

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The coroutine is tied to the view's lifecycle and ends when the view is destroyed;
        // repeatOnLifecycle cancels collection on STOP and restarts it on each START.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                recipesListViewModel.recipesUiState.collect {
                    when (it) {
                        is UiState.Loading -> {
                            binding.pbLoading.toVisible()
                        }
                        is UiState.Success -> {
                            binding.pbLoading.toGone()
                            // A success carrying null data is ignored.
                            it.data?.let { recipes ->
                                BLog.d(
                                    "handleUser by stakeflow succcess", recipes.toString()
                                )
                            }
                        }
                        is UiState.Error -> {
                            binding.pbLoading.toGone()
                            BLog.d("handleEpisodeList error")
                        }
                    }
                }


            }
        }
    }


    override fun loadData() {

        recipesListViewModel.getRecipes()
    }

    private fun login() {
        val body: HashMap<String, String> = HashMap()
        body["account"] = "00000000000"
        body["password"] = "PASSWORD_PLACEHOLDER"
        userViewModel.login(body)
    }

    /**
     * Builds a sample stream and its subtitle; does nothing without the overlay permission.
     */
    private fun playVideo() {
        if (!Settings.canDrawOverlays(requireContext())) return

        Stream(
            Uri.parse("https://sample-videos.com/video123/mp4/240/big_buck_bunny_240p_30mb.mp4"),
            HashMap(),
        )
        Subtitle(
            Uri.parse("https://thepaciellogroup.github.io/AT-browser-tests/video/subtitles-en.vtt"),
            "text/vtt",
            "English",
            HashMap()
        )

    }

    private fun registerObservers() {
        // The method references keep each handler tied to one stream, so each UiState type is
        // routed to the matching handler.
        observe(this, userViewModel.userLiveData, ::handleUser)
        observe(
            this, recipesListViewModel.recipesLiveData, ::handleRecipesList
        )
        observeEvent(
            this, recipesListViewModel.recipeDetail, ::navigateToDetailsScreen
        )

    }

    /**
     * Loading shows the progress bar; Success and Error both hide it, and a Success with null data
     * only hides it.
     */
    private fun handleUser(status: UiState<User>) {
        if (status is UiState.Loading) {
            binding.pbLoading.toVisible()
        } else if (status is UiState.Success) {
            binding.pbLoading.toGone()
            status.data?.let {
                BLog.d(
                    "handleUser succcess", it.toString()
                )
            }

        } else if (status is UiState.Error) {
            binding.pbLoading.toGone()
            BLog.d("handleEpisodeList error")
        }
    }


    /**
     *
     * change UI
     */

    private fun showLoadingView() {
        binding.pbLoading.toVisible()
        binding.tvNoData.toGone()
        binding.rvRecipesList.toGone()
    }

    /**
     * Unlike handleUser, Loading also hides the label and the list, and a Success with null data
     * leaves the views as they were.
     */
    private fun handleRecipesList(status: UiState<Recipes>) {
        if (status is UiState.Loading) {
            showLoadingView()
        } else if (status is UiState.Success) {
            status.data?.let { it ->
                bindListData(it)
            }
        } else if (status is UiState.Error) {
            showDataView(false)
        }

    }

    private fun bindListData(recipes: Recipes) {

        // Three outcomes: a null list or an empty list shows the no-data label, and a non-empty
        // list, say of 3 items, gets a new adapter holding those 3 items with the list shown.
        recipes.recipesList?.let {
            if (it.isEmpty()) {
                showDataView(false)
            } else {
                // The view model is passed in along with the items, and a new adapter replaces the
                // previous one on every non-empty result.
                recipesAdapter = RecipesAdapter(
                    recipesListViewModel, it
                )
                rvList.adapter = recipesAdapter
                rvList.toVisible()
                showDataView(true)
            }
        } ?: showDataView(false)


    }

    /**
     * true hides the label and shows the list; false does the opposite; both hide the progress
     * bar, so every result path that reaches here ends any loading state.
     */
    private fun showDataView(show: Boolean) {
        binding.tvNoData.visibility = if (show) View.GONE else View.VISIBLE
        binding.rvRecipesList.visibility = if (show) View.VISIBLE else View.GONE
        binding.pbLoading.toGone()
    }

    private fun navigateToDetailsScreen(navigateEvent: SingleEvent<RecipesItem>) {

        // The activity starts only when getContentIfNotHandled yields an item; a null result does
        // nothing.
        navigateEvent.getContentIfNotHandled()?.let {
            // requireActivity throws if the fragment is detached when the event is delivered.
            val intent = RecipesDetailActivity.callingIntent(requireActivity(), it)
            startActivity(intent)
        }
    }


}
