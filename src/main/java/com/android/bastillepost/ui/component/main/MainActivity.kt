/*
 * Runs the main screen: a ViewPager2 of article pages with a TabLayout, a slide-in "more" panel
 * with shortcut buttons, a font-size seek bar and a grid of menu logos, plus full-screen video and
 * a collapsible header. On creation it sets up logging and the cached screen size, subscribes to
 * MainViewModel and asks it for the top menus. A successful result is merged with the stored menu
 * choices and saved, then the pager and the logo grid are rebuilt from it. Other screens set the
 * companion flags updateMenus and updateAuthors, and onResume rebuilds from stored data when they
 * are set. An intent carrying URL_KEY is classified by HttpUtil and routed to an article, a web
 * link, the home tab or a category tab.
 */
package com.android.bastillepost.ui.component.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.android.bastillepost.R
import com.android.bastillepost.data.UiState
import com.android.bastillepost.data.dto.article.Article
import com.android.bastillepost.data.dto.article.Menu
import com.android.bastillepost.data.dto.article.MenuType
import com.android.bastillepost.databinding.ActivityMainBinding
import com.android.bastillepost.databinding.AdUnifiedBinding
import com.android.bastillepost.http.HttpUtil
import com.android.bastillepost.ui.base.activity.BaseActivity
import com.android.bastillepost.json.JacksonMapper
import com.android.bastillepost.ui.component.main.articledetail.ArticleDetailActivity
import com.android.bastillepost.ui.component.main.author.AuthorActivity
import com.android.bastillepost.ui.component.main.blogger.BloggerAuthorModel
import com.android.bastillepost.ui.component.main.blogger.BloggerFragment
import com.android.bastillepost.ui.component.main.category.CategoryFragment
import com.android.bastillepost.ui.component.main.home.HomeFragment
import com.android.bastillepost.ui.component.main.hot.HotFragment
import com.android.bastillepost.ui.component.main.more.MoreLogosAdapter
import com.android.bastillepost.ui.component.main.more.categorySetting.CategorySettingActivity
import com.android.bastillepost.ui.component.main.more.language.LanguageActivity
import com.android.bastillepost.ui.component.main.more.mine.MyActivity
import com.android.bastillepost.ui.component.main.more.setting.SettingActivity
import com.android.bastillepost.ui.component.main.search.SearchActivity
import com.android.bastillepost.utils.BLog
import com.android.bastillepost.utils.FontHelper
import com.android.bastillepost.utils.FontScale
import com.android.bastillepost.utils.LanguageUtil
import com.android.bastillepost.utils.ScreenUtil
import com.android.bastillepost.utils.observe
import com.android.bastillepost.utils.reduceDragSensitivity
import com.android.bastillepost.utils.toGone
import com.android.bastillepost.utils.toVisible
import com.android.bastillepost.utils.sys.SPUtil
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.wang.avi.AVLoadingIndicatorView
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Intent extra key that callingIntent writes and start reads, so a link can be routed at launch or
 * on a new intent.
 */
const val URL_KEY = "URL_KEY"

/**
 * Extends the Hilt-generated Hilt_MainActivity because the annotation names BaseActivity as the
 * real superclass.
 */
@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity() {

    private lateinit var binding: ActivityMainBinding
    private lateinit var rvLogos: RecyclerView
    private lateinit var moreLogosAdapter: MoreLogosAdapter
    private lateinit var avi: AVLoadingIndicatorView
    private lateinit var lyFull: ViewGroup
    private lateinit var lyMore: ViewGroup
    lateinit var viewPager: ViewPager2
    lateinit var tabLayout: TabLayout
    private lateinit var headerView: ImageView
    /**
     * Kept so that the previous mediator can be detached before initViewPager builds a new one.
     */
    private var tabMediator: TabLayoutMediator? = null

    /**
     * Header height in dp; showHeaderView converts it to pixels with ScreenUtil.dip2px.
     */
    private var headerHeight = 60f
    /**
     * Guards hideHeaderView and showHeaderView so that each animation runs only on a real change
     * of state.
     */
    private var isHideHeaderView = false

    private lateinit var fontScaleSeekbar: SeekBar
    private lateinit var fontScaleTip: TextView
    private val translateAniDuration = 500L
    /**
     * Whether the more panel is slid in; the more button toggles it and every call to handleMore
     * overwrites it.
     */
    private var isShowMore = false

    /**
     * Passed to BLog.init together with the log directory built in init.
     */
    private var isDebug = true
    private val debugPath = "debug"
    /**
     * Pager pages in tab order, with HomeFragment at index 0; initViewPager replaces the whole
     * list, and updateCategoryViewPager and handleMoreLogoClick scan it to find a page index.
     */
    var fragments = ArrayList<Fragment>()
    /**
     * Tab titles kept parallel to fragments, so the mediator's position i names the page
     * fragments[i].
     */
    private var fragmentTitles = ArrayList<String>()
    /**
     * Current top menus with the user's isChecked choices; saveMenu sets it after a network load,
     * and onResume reloads it from storage through getMenus.
     */
    private var menus: List<Menu> = arrayListOf()
    /**
     * Category waiting to be shown; a nonzero value means a category link arrived, and
     * updateCategoryViewPager uses it and resets it to 0.
     */
    var categoryId = 0
    /**
     * Assigned in loadNativeAd and read inside its own callback to check whether more ads are
     * still loading.
     */
    lateinit var adLoader: AdLoader
    private val mainViewModel: MainViewModel by viewModels()

    val ADMOB_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"

    /**
     * A link delivered while the activity already exists is routed the same way as one at launch.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        start(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Night mode is forced off before super.onCreate, so the first inflation already uses the
        // day theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        init()
        start(intent)
    }

    /**
     * Does nothing unless the intent holds a URL_KEY string. HttpUtil.getUrlType classifies the
     * URL from an IO coroutine and reports a type string and an id. The branches that touch views
     * or start activities post their work with runOnUiThread. Types not listed here are ignored.
     */
    private fun start(intent: Intent?) {
        intent?.getStringExtra(URL_KEY)?.let { url ->
            GlobalScope.launch(Dispatchers.IO) {
                HttpUtil.getUrlType(url) { type, id ->

                    BLog.d("type = $type, url=$url, id=$id")

                    when (type) {
                        "eb" -> {
                            openWebLink(url)
                        }

                        "post" -> {
                            runOnUiThread {
                                val lists = arrayListOf<Article>()
                                // The detail screen receives a one-item list holding only the id,
                                // plus that same id as the item to open.
                                lists.add(Article(id))
                                getContext().startActivity(
                                    ArticleDetailActivity.callingIntent(
                                        getContext(),
                                        lists,
                                        id
                                    )
                                )
                            }

                        }

                        "home" -> {
                            runOnUiThread {
                                viewPager.currentItem = 0
                            }

                        }

                        "category" -> {
                            runOnUiThread {
                                // The id is stored before the check, so that if the pager is not
                                // built yet initViewPager can apply it once the menus load.
                                categoryId = id

                                if (fragments.isNotEmpty()) {
                                    updateCategoryViewPager()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Selects the first CategoryFragment whose categoryId argument equals categoryId, then clears
     * categoryId whether or not a page matched. Example: with categoryId 12 and pages Home,
     * Category(5), Category(12), index 2 is selected. Bundle.getInt returns 0 for a missing key,
     * which is why 0 serves as the value meaning nothing is pending.
     */
    internal fun updateCategoryViewPager() {
        for (i in fragments.indices) {
            val fragment = fragments[i]
            val id = fragment.arguments?.getInt("categoryId")

            if (fragment is CategoryFragment && categoryId == id) {
                viewPager.currentItem = i
                break
            }
        }
        categoryId = 0
    }

    override fun onResume() {
        super.onResume()

        // Another screen asked for a rebuild, so the menus are reread from storage; clearing the
        // flag makes the rebuild happen once.
        if (updateMenus) {
            menus = getMenus()
            initViewPager()
            updateLogosLayout()
            updateMenus = false
        }

        // Only the logo grid shows stored authors, so the pager is left untouched.
        if (updateAuthors) {
            updateLogosLayout()
            updateAuthors = false
        }
    }


    override fun onBackPressed() {
        super.onBackPressed()

        // After the default back handling, every activity of the task is finished and the process
        // exits.
        finishAffinity()
        System.exit(0)
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    fun enterFullScreen(parent: ViewGroup, playerView: StyledPlayerView) {
        parent.removeView(playerView)
        lyFull.addView(playerView)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        lyFull.toVisible()
        hideSysUI()
        playerView.layoutParams.height = ScreenUtil.width
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun cancelFullScreen(parent: ViewGroup, playerView: StyledPlayerView) {
        lyFull.removeView(playerView)
        parent.addView(playerView)
        lyFull.toGone()
        showSysUI()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Restores a 16:9 box with integer division; for example, a width of 1080 gives 1080 * 9 /
        // 16 = 607.
        playerView.layoutParams.height = (ScreenUtil.width * 9) / 16
    }


    /**
     * Inflates the layout, caches the views and wires the search and more buttons. The menu and
     * font handlers in this class use these cached views, so they must be assigned before any
     * state is delivered.
     */
    override fun initViewBinding() {
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        avi = binding.loading
        lyFull = binding.lyFull
        viewPager = binding.viewPager
        // Lowers the pager's horizontal drag sensitivity through the shared helper with a factor
        // of 6.
        viewPager.apply { reduceDragSensitivity(this, 6) }
        tabLayout = binding.tabLayout
        headerView = binding.ivHeader

        lyMore = binding.lyMore

        binding.ivSearch.setOnClickListener {
            startActivity(SearchActivity.callingIntent(this))
            handleMore(false)
        }

        binding.ivMore.setOnClickListener {
            // Flips the stored state and slides the panel to match it.
            isShowMore = !isShowMore
            handleMore(isShowMore)
        }

        initMoreTopBtns()

        initFontScaleLayout()

        initLogosLayout()
    }

    private fun init() {
        // Logs go to a debug folder under the app's external files directory; getExternalFilesDir
        // can return null, in which case the !! throws.
        val filepath = getContext().getExternalFilesDir(null)!!.path + File.separator + debugPath
        BLog.init(isDebug, filepath)

        // The screen size is cached globally before the views use it, for example for the
        // full-screen player height.
        ScreenUtil.width = getResources().displayMetrics.widthPixels
        ScreenUtil.height = getResources().displayMetrics.heightPixels

        observeViewModel()

        // Starts the fetch whose result arrives in handleMenus through the observer registered
        // just above.
        mainViewModel.getTopMenus()
    }


    /**
     * Builds an AdLoader for native ads. An ad that arrives once the activity is finishing is
     * destroyed. Otherwise, once the loader reports it is no longer loading, the ad is inflated
     * into AdUnifiedBinding and replaces whatever adFrame holds. Load failures are only logged.
     */
    private fun loadNativeAd() {
        adLoader = AdLoader.Builder(this, ADMOB_AD_UNIT_ID)
            .forNativeAd { ad: NativeAd ->
                // OnNativeAdLoadedListener implementation.
                if (isDestroyed || isFinishing) {
                    // The ad is released because no live view is left to show it in.
                    ad.destroy()
                    return@forNativeAd
                }
                if (adLoader.isLoading) {
                    BLog.d("adLoader loading")
                } else {
                    BLog.d("adLoader finished")
                    // The AdLoader is finished loading ads.
                    val adBinding = AdUnifiedBinding.inflate(layoutInflater)
                    populateNativeAdView(ad, adBinding)

                    binding.adFrame.removeAllViews()
                    binding.adFrame.addView(adBinding.root)
                }
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    BLog.d("adLoader error unitid = $ADMOB_AD_UNIT_ID $adError")
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()

        adLoader.loadAd(AdManagerAdRequest.Builder().build())
    }

    /**
     * Registers the media view before setNativeAd so the SDK binds the media to it. Media content
     * is set only when the ad provides some.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, unifiedAdBinding: AdUnifiedBinding) {
        val nativeAdView = unifiedAdBinding.root

        nativeAdView.mediaView = unifiedAdBinding.adMedia

        val mediaContent = nativeAd.mediaContent
        if (mediaContent != null) {
            unifiedAdBinding.adMedia.setMediaContent(mediaContent)
        }
        nativeAdView.setNativeAd(nativeAd)
    }

    /**
     * Connects menu state, logo clicks and the global font scale to their handlers.
     */
    private fun observeViewModel() {
        observe(mainViewModel.menusUiState, ::handleMenus)
        observe(mainViewModel.moreLogoClick, ::handleMoreLogoClick)
        observe(FontHelper.fontScale, ::handlerFontScale)
    }

    /**
     * Rebuilds pages and tabs from menus. Home always comes first, then one page for each checked
     * menu of type CAT, HOT or Blogger, in list order. Other checked types only add a colour.
     * Example: checked menus [CAT "A" with id 3, LINK "B", HOT "C"] give pages Home, Category(3)
     * and Hot, with titles Home, A and C.
     */
    private fun initViewPager() {
        fragments = arrayListOf()
        fragmentTitles = arrayListOf(getString(R.string.home))
        val tabColors = hashMapOf<String, String>()

        fragments.add(HomeFragment())

        menus.forEach { menu ->
            if (menu.isChecked) {
                // A colour is recorded for every checked menu, keyed by name, so two menus with
                // the same name share the colour set last.
                tabColors[menu.name] = menu.color
                if (menu.type == MenuType.CAT.title) {
                    fragmentTitles.add(menu.name)
                    fragments.add(CategoryFragment.newInstance(menu.id, menu.name))
                } else if (menu.type == MenuType.HOT.title) {
                    fragmentTitles.add(menu.name)
                    fragments.add(HotFragment())
                } else if (menu.type == MenuType.Blogger.title) {
                    fragmentTitles.add(menu.name)
                    fragments.add(BloggerFragment.newInstance(bloggerColor))
                }
            }
        }

        // A new adapter replaces the old one, so every page is created again.
        viewPager.adapter = FragmentPagerAdapter(this, fragments)

        // Applies a category link that arrived before the pages existed.
        if (categoryId != 0) {
            updateCategoryViewPager()
        }

        // The mediator and colour listener of an earlier build are removed first.
        tabMediator?.detach()
        tabLayout.clearOnTabSelectedListeners()
        tabMediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = fragmentTitles[position]
        }.apply { attach() }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                ((tabColors as Map<*, *>)[tab.text] as String?)?.let { color ->
                    try {
                        // Menu colours are stored without '#', so one is added here. If parseColor
                        // rejects the value, the exception is swallowed and the current colours
                        // stay. A tab with no entry, such as Home, keeps the colours of the tab
                        // selected before it.
                        val c = Color.parseColor("#${color}")
                        tabLayout.setTabTextColors(Color.BLACK, c)
                        tabLayout.setSelectedTabIndicatorColor(c)
                    } catch (e: Exception) {
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Builds the logo list from the checked menus. Directly after the menu whose name equals the
     * literal checked below, one Author entry is inserted for each stored author. Each entry is
     * built from the author's id, avatar and name plus bloggerColor, so the authors appear right
     * after that menu.
     */
    private fun updateLogosLayout() {
        val lists = arrayListOf<Menu>()
        menus.forEach { menu ->
            if (menu.isChecked) {
                lists.add(menu)
                if (menu.name == "石榴台") {
                    SPUtil.getAuthors(getContext()).forEach { author ->
                        lists.add(
                            Menu(
                                author.id,
                                MenuType.Author.title,
                                "",
                                author.avatar,
                                author.name,
                                bloggerColor,
                                true
                            )

                        )
                    }
                }
            }
        }

        moreLogosAdapter.setData(lists)
        // The whole grid is redrawn because the adapter's list is replaced wholesale.
        moreLogosAdapter.notifyDataSetChanged()
    }

    /**
     * The adapter starts with whatever menus holds at this point, which may be empty;
     * updateLogosLayout fills it later. The grid has four columns and scrolls vertically.
     */
    private fun initLogosLayout() {
        rvLogos = binding.rvLogos
        moreLogosAdapter = MoreLogosAdapter(mainViewModel, menus)
        rvLogos.adapter = moreLogosAdapter

        val layoutManager = GridLayoutManager(getContext(), 4)
        layoutManager.orientation = RecyclerView.VERTICAL

        rvLogos.layoutManager = layoutManager
    }


    /**
     * LINK menus open their url, and Author menus open the author screen with the menu's colour.
     * Any other type selects the matching pager page and closes the panel. For HOME, HOT and
     * Blogger the loop scans every page and the last match wins. CAT matches on the categoryId
     * argument. If no page matches, the current page stays.
     */
    internal fun handleMoreLogoClick(menu: Menu) {
        if (menu.type == MenuType.LINK.title) {
            openLink(menu.url.toString())
        } else if (menu.type == MenuType.Author.title) {
            handleMore(false)
            startActivity(
                AuthorActivity.callingIntent(
                    getContext(),
                    menu.color,
                    BloggerAuthorModel(
                        id = menu.id,
                        name = menu.name,
                        avatar = menu.icon
                    )
                )
            )
        } else {

            for (index in fragments.indices) {
                val fragment = fragments[index]
                val id = fragment.arguments?.getInt("categoryId")

                if ((menu.type == MenuType.HOME.title && fragment is HomeFragment) ||
                    (menu.type == MenuType.HOT.title && fragment is HotFragment) ||
                    (menu.type == MenuType.Blogger.title && fragment is BloggerFragment)
                ) {
                    viewPager.currentItem = index
                } else if (menu.type == MenuType.CAT.title && fragment is CategoryFragment) {
                    if (menu.id == id) {
                        viewPager.currentItem = index
                    }
                }
            }

            handleMore(false)
        }
    }


    /**
     * Receives the scale emitted by FontHelper.fontScale, moves the seek bar to the matching stop
     * and resets the tip to the generic label.
     */
    internal fun handlerFontScale(scale: Float) {
        updateFontScale(FontHelper.getFontScaleByScale(scale))
        fontScaleTip.text = getString(R.string.font_size)
    }

    private fun initMoreTopBtns() {
        binding.ivMoreSetting.setOnClickListener {
            startActivity(SettingActivity.callingIntent(getContext()))
            handleMore(false)
        }

        binding.ivMoreCategory.setOnClickListener {
            startActivity(CategorySettingActivity.callingIntent(getContext()))
            handleMore(false)
        }

        binding.ivMoreLanguage.setOnClickListener {
            handleMore(false)
            startActivity(LanguageActivity.callingIntent(getContext()))
        }

        binding.ivMoreMy.setOnClickListener {
            handleMore(false)
            startActivity(MyActivity.callingIntent(getContext()))
        }

    }

    /**
     * The seek bar snaps to five stops: 0, 20, 50, 80 and 100. While it is dragged, only the tip
     * preview changes. On release the bar snaps to a stop and the scale is saved through
     * FontHelper. The initial updateFontScale runs before the listener is attached, so it does not
     * touch the tip.
     */
    private fun initFontScaleLayout() {
        fontScaleSeekbar = binding.seekBarFontScale
        fontScaleTip = binding.tvFontScaleTip

        updateFontScale(FontHelper.getFontScale(getContext()))

        fontScaleSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Drag preview in bands of 20: 0–19, 20–39, 40–59, 60–79, 80–100.
                if (progress < 20) {
                    updateFontTip(FontScale.EXTRA_SMALL)
                } else if (progress < 40) {
                    updateFontTip(FontScale.SMALL)
                } else if (progress < 60) {
                    updateFontTip(FontScale.MEDIUM)
                } else if (progress < 80) {
                    updateFontTip(FontScale.LARGE)
                } else {
                    updateFontTip(FontScale.EXTRA_LARGE)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val progress = seekBar.progress

                // Snapping uses the same bands as the preview; for example, releasing at 47 falls
                // in 40 to 59, so the bar snaps to 50 and MEDIUM is saved.
                if (progress < 20) {
                    seekBar.progress = 0
                    FontHelper.setFontScale(getContext(), FontScale.EXTRA_SMALL.scale)
                } else if (progress < 40) {
                    seekBar.progress = 20
                    FontHelper.setFontScale(getContext(), FontScale.SMALL.scale)
                } else if (progress < 60) {
                    seekBar.progress = 50
                    FontHelper.setFontScale(getContext(), FontScale.MEDIUM.scale)
                } else if (progress < 80) {
                    seekBar.progress = 80
                    FontHelper.setFontScale(getContext(), FontScale.LARGE.scale)
                } else if (progress <= 100) {
                    seekBar.progress = 100
                    FontHelper.setFontScale(getContext(), FontScale.EXTRA_LARGE.scale)
                }

                // Setting progress above fires onProgressChanged again, which rewrites the tip;
                // this line runs after that and restores the generic label.
                fontScaleTip.text = getString(R.string.font_size)
            }
        })
    }

    /**
     * Maps a scale to its seek-bar stop; it is used at start-up with the saved scale and again on
     * each scale change.
     */
    private fun updateFontScale(scale: FontScale) {
        when (scale) {
            FontScale.EXTRA_SMALL -> fontScaleSeekbar.progress = 0
            FontScale.SMALL -> fontScaleSeekbar.progress = 20
            FontScale.MEDIUM -> fontScaleSeekbar.progress = 50
            FontScale.LARGE -> fontScaleSeekbar.progress = 80
            FontScale.EXTRA_LARGE -> fontScaleSeekbar.progress = 100
            else -> {}
        }
    }

    private fun updateFontTip(fontScale: FontScale) {
        fontScaleTip.text = getString(fontScale.tipId)
        // The preview size scales a 16 sp base; for example, a scale of 1.25 would give 20 sp.
        fontScaleTip.textSize = (16 * fontScale.scale).toFloat()
    }


    /**
     * Slides lyMore between off-screen left (minus its width) and 0 over the given duration, and
     * records the state in isShowMore. Example: showing a 900 px panel animates translationX from
     * -900 to 0. Each call starts from its fixed end point, not from the panel's current position.
     */
    private fun handleMore(isShow: Boolean, duration: Long = translateAniDuration) {
        var ani: ObjectAnimator? = null

        if (isShow) {
            isShowMore = true
            ani = ObjectAnimator.ofFloat(lyMore, "translationX", -lyMore.width.toFloat(), 0f)
        } else {
            isShowMore = false
            ani = ObjectAnimator.ofFloat(lyMore, "translationX", 0f, -lyMore.width.toFloat())
        }

        ani.duration = duration
        ani.start()

        ani.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {

            }
        })

    }

    /**
     * Loading shows the spinner. Success with data saves the merged menus first, then rebuilds the
     * pager and the logos, because both read menus. Success with null data leaves the spinner
     * running. Errors are only logged.
     */
    internal fun handleMenus(status: UiState<ArrayList<Menu>>) = when (status) {
        is UiState.Loading -> {
            avi.toVisible()
            avi.show()
        }

        is UiState.Success -> {
            status.data?.let { items ->
                avi.hide()
                saveMenu(items)

                initViewPager()

                updateLogosLayout()
            }
        }

        is UiState.Error -> {
            BLog.d("get menus error")
        }
        else -> {}
    }

    /**
     * Reads the stored top-menu JSON; null or empty text gives an empty list.
     */
    private fun getMenus(): List<Menu> {
        var localMenus: List<Menu> = arrayListOf()
        val topMenuStr = LanguageUtil.getTopMenu(getContext())
        if (topMenuStr != null && topMenuStr.toString().length > 0) {
            localMenus = JacksonMapper.parseList<Menu>(topMenuStr.toString(), Menu::class.java)
        }

        return localMenus
    }

    /**
     * Merges the fresh menus with the stored choices by name. Each menu starts checked and then
     * takes isChecked from the first stored menu with the same name. Example: stored [A unchecked]
     * and fresh [A, B] give A unchecked and B checked. The merged list becomes menus and is
     * written back, so later getMenus calls return it.
     */
    private fun saveMenu(topMenus: ArrayList<Menu>) {
        val topMenuStr = LanguageUtil.getTopMenu(getContext())

        var localMenus: List<Menu> = arrayListOf()
        topMenuStr?.toString()?.takeIf { it.isNotEmpty() }?.let {
            localMenus = JacksonMapper.parseList<Menu>(it, Menu::class.java)
        }

        topMenus.forEach { menu ->
            if (menu.name == "博客榜") {
                // The menu with this literal name sets bloggerColor, with '#' prefixed;
                // BloggerFragment pages and author logos then use that colour.
                bloggerColor = "#" + menu.color
            }
            menu.isChecked = true
            for (localMenu in localMenus) {
                if (localMenu.name == menu.name) {
                    menu.isChecked = localMenu.isChecked
                    break
                }
            }
        }
        menus = topMenus
        LanguageUtil.setTopMenu(getContext(), menus)
    }

    /**
     * Collapses the header to 0 px only once; repeated calls do nothing until showHeaderView runs.
     */
    fun hideHeaderView() {
        if (isHideHeaderView) return

        handleHeaderView(0)

        isHideHeaderView = true
    }

    fun showHeaderView() {

        if (isHideHeaderView) {
            handleHeaderView(ScreenUtil.dip2px(headerHeight))
            isHideHeaderView = false
        }
    }

    /**
     * Animates layoutParams.height from the header's current height to the target over 300 ms.
     * Assigning layoutParams back on each frame makes the view lay out again at the new height.
     */
    private fun handleHeaderView(targetHeight: Int) {
        val valueAnimator = ValueAnimator.ofInt(headerView.height, targetHeight)

        valueAnimator.duration = 300L
        valueAnimator.interpolator = AccelerateDecelerateInterpolator()
        valueAnimator.addUpdateListener {
            val params = headerView.layoutParams
            params.height = it.animatedValue as Int

            headerView.layoutParams = params
        }

        valueAnimator.start()
    }

    /**
     * Shared across instances, so other screens can set these flags without a reference to the
     * activity; onResume applies them.
     */
    companion object {
        var updateMenus = false
        var updateAuthors = false

        /**
         * Default colour, already prefixed with '#'; saveMenu replaces it with the colour from the
         * server's menu.
         */
        var bloggerColor = "#ad0000"


        /**
         * Builds an intent to this screen and adds URL_KEY only when a url is given.
         */
        fun callingIntent(context: Context, url: String? = null): Intent {
            val intent = Intent(context, MainActivity::class.java)
            url?.let {
                intent.putExtra(URL_KEY, it)
            }
            return intent
        }
    }
}
