/*
 * Shows the user's stored articles in two tabs: tab 1 lists favourites (type 1) and tab 0 lists
 * recently viewed ones (type 2). The view model's articles stream feeds handleArticles, which
 * sorts records into favArticles and recentArticles and deletes recent records beyond the cap.
 * bindListData then rebuilds the shared adapter from whichever list the selected tab shows. Edit
 * mode lets the user remove favourites from the screen and from storage. init relies on tabLayout
 * and btnEdit, so initViewBinding must run before it.
 */
package com.android.bastillepost.ui.component.main.more.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.android.bastillepost.R
import com.android.bastillepost.data.dto.article.Article
import com.android.bastillepost.data.dto.article.FavArticle
import com.android.bastillepost.databinding.ActivityMyFavoriteBinding
import com.android.bastillepost.ui.base.activity.BaseActivity
import com.android.bastillepost.ui.component.main.article.ArticleAdapter
import com.android.bastillepost.ui.component.main.article.FeatureModel
import com.android.bastillepost.ui.component.main.article.RemoveArticleListener
import com.android.bastillepost.utils.BLog
import com.android.bastillepost.utils.observe
import com.android.bastillepost.utils.toGone
import com.android.bastillepost.utils.toVisible
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class MyFavoriteActivity : Hilt_MyFavoriteActivity() {

    companion object {
        /**
         * Builds a plain explicit intent for this screen, with no extras.
         */
        fun callingIntent(context: Context): Intent {
            return Intent(context, MyFavoriteActivity::class.java)
        }
    }

    private val viewModel by viewModels<MyFavoriteViewModel>()

    private lateinit var binding: ActivityMyFavoriteBinding
    private lateinit var recycleView: RecyclerView
    private lateinit var tabLayout: TabLayout
    private lateinit var adapter: ArticleAdapter
    private lateinit var btnEdit: Button
    /**
     * True means the next click on btnEdit turns remove mode on and relabels the button to close.
     */
    private var isEdit: Boolean = true
    private var favArticles: ArrayList<FavArticle> = arrayListOf()
    private var recentArticles: ArrayList<FavArticle> = arrayListOf()
    // maximum number of recent articles kept; older ones are deleted.
    private var maxRecentArticle = 200

    override fun initViewBinding() {
        binding = ActivityMyFavoriteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        tabLayout = binding.tabLayout
        // Runs before initTabLayout adds its listener, so this first selection does not trigger
        // bindListData.
        tabLayout.selectTab(tabLayout.getTabAt(1))

        // init recycle view
        recycleView = binding.rvList

        val itemList: MutableList<Any> = mutableListOf()
        val articleList: MutableList<Article> = mutableListOf()
        // The adapter starts empty, and bindListData later replaces its contents.
        adapter = ArticleAdapter(this, this, this, ArrayList(articleList), ArrayList(itemList))
        recycleView.adapter = adapter

        adapter.setRemoveListener(object : RemoveArticleListener {
            // Removes the item from the adapter, then the first matching entry in favArticles,
            // then the type 1 record in storage.
            override fun onItemRemove(id: Int) {
                adapter.removeFeatureItemById(id)

                // When favArticles is empty, 0..-1 is an empty range, so the loop does not run.
                for (i in 0..favArticles.size - 1) {
                    if (favArticles[i].id == id) {
                        favArticles.removeAt(i)
                        break
                    }
                }

                viewModel.deleteArticle(id, 1)
            }
        })

        btnEdit = binding.btnEdit
        // Each click flips remove mode on the adapter and swaps the button label to match.
        btnEdit.setOnClickListener {
            if (isEdit) {
                btnEdit.text = getString(R.string.close)
                adapter.setFeatureRemove(true)
            } else {
                btnEdit.text = getString(R.string.edit)
                adapter.setFeatureRemove(false)
            }
            isEdit = !isEdit
        }

        binding.ivToolbarBack.setOnClickListener {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        initTabLayout()
        observeViewModel()
        viewModel.getAllArticles()
    }

    private fun observeViewModel() {
        observe(viewModel.articles, ::handleArticles)
    }

    private fun handleArticles(data: List<FavArticle>) {
        // Reversed so the last records in data come first. The cap below therefore keeps the first
        // 200 type 2 records of that reversed order. For example, with 250 such records, 200 are
        // kept and 50 ids are deleted.
        val listData = data.reversed()
        val deleteArticles: MutableList<Int> = mutableListOf()

        for (i in 0 until listData.size) {
            if (listData[i].type == 1) {
                favArticles.add(listData[i])
            } else if (listData[i].type == 2) {
                if (recentArticles.size < maxRecentArticle) {
                    recentArticles.add(listData[i])
                } else {
                    deleteArticles.add(listData[i].id)
                }
            }
        }

        // Deletions are sent only after the whole list has been sorted.
        for (id in deleteArticles) {
            viewModel.deleteArticle(id, 2)
        }

        bindListData()
    }

    private fun initTabLayout() {
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                BLog.d("onTabSelected " + tab?.position.toString())
                if (tab != null) {
                    bindListData()
                    // Tab 0 (recent) hides the edit button. Any other tab shows it again, with the
                    // label and isEdit reset to their starting state.
                    if (tab.position == 0) {
                        btnEdit.toGone()
                    } else {
                        btnEdit.text = getString(R.string.edit)
                        btnEdit.toVisible()
                        isEdit = true
                    }
                }

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                BLog.d("onTabUnselected " + tab?.position.toString())
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                BLog.d("onTabReselected " + tab?.position.toString())
            }

        })
    }

    private fun bindListData() {
        // Any position other than 0 or 1, such as -1 when nothing is selected, leaves listData
        // empty.
        val selectedTab = tabLayout.selectedTabPosition
        var listData: ArrayList<FavArticle> = arrayListOf()
        when (selectedTab) {
            0 -> {
                // Assigns the list itself, not a copy.
                listData = recentArticles
            }

            1 -> {
                listData = favArticles
            }
        }

        val itemList: MutableList<Any> = mutableListOf()
        val articleList: MutableList<Article> = mutableListOf()

        // Each FavArticle yields one Article and one FeatureModel with the same id, title and
        // image, so the two lists stay index-aligned.
        for (item in listData) {
            articleList.add(
                Article(
                    id = item.id,
                    title = item.title,
                    featureImage = item.featureImage
                )
            )

            itemList.add(
                FeatureModel(
                    id = item.id,
                    title = item.title,
                    img = item.featureImage
                )
            )
        }
        // Hands over fresh ArrayList copies, redraws the whole list and scrolls back to the top.
        adapter.setData(ArrayList(itemList), ArrayList(articleList))
        adapter.notifyDataSetChanged()
        recycleView.scrollToPosition(0)
    }
}
