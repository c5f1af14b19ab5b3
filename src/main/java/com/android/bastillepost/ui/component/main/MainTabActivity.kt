/*
 * Sets up the main screen: a toolbar, a popup menu behind the toolbar's more icon, and a two-page
 * pager driven by a bottom navigation bar. onCreate forces light mode, lets the base class run,
 * then calls init. init starts logging, records the screen size, then wires the toolbar and the
 * pager, in that order. Every setup method reads its views from the shared binding, so
 * initViewBinding must have assigned it before init runs. Pages change only from the navigation
 * bar, because swiping is turned off.
 */
package com.android.bastillepost.ui.component.main

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import com.android.bastillepost.R
import com.android.bastillepost.databinding.ActivityMainTabBinding
import com.android.bastillepost.databinding.ToolbarMoreBinding
import com.android.bastillepost.ui.base.activity.BaseActivity
import com.android.bastillepost.ui.base.fragment.BaseFragment
import com.android.bastillepost.ui.component.toolbar.ToolbarAppPopup
import com.android.bastillepost.utils.BLog
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint(BaseActivity::class)
class MainTabActivity : Hilt_MainTabActivity() {

    /**
     * Passed to BLog.init along with the log folder; nothing shown here changes it.
     */
    private var isDebug = true
    /**
     * Folder name appended to the app's external files directory, giving a log path such as
     * <external files dir>/debug.
     */
    private val debugPath = "debug"



    private lateinit var binding: ActivityMainTabBinding

    private lateinit var toolbar: Toolbar
    private lateinit var tvToolbarTitle: TextView
    private lateinit var ivToolbarCenterLogo: ImageView
    private lateinit var ivToolbarLeftLogo: ImageView
    private var ivToolbarSearch: ImageView? = null
    private var ivToolbarMore: ImageView? = null
    private var ivToolbarBack: ImageView? = null

    /**
     * Display size in pixels, read once in init.
     */
    private var screenWidth = 0
    private var screenHeight = 0
    private lateinit var moreWindow: ToolbarAppPopup
    private lateinit var moreBinding: ToolbarMoreBinding

    private lateinit var navView: BottomNavigationView
    private lateinit var viewPager: ViewPager2
    private lateinit var pageChangeCallBack: PageChangeCallBack

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called ahead of super.onCreate so light mode is already in force when the base class
        // creates the activity.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        init()
    }

    override fun initViewBinding() {
        binding = ActivityMainTabBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun init() {
        // The !! throws a NullPointerException if getExternalFilesDir returns null, which stops
        // onCreate.
        val externalPath = getContext().getExternalFilesDir(null)!!.path + File.separator + debugPath
        BLog.init(isDebug, externalPath)
        screenWidth = resources.displayMetrics.widthPixels
        screenHeight = resources.displayMetrics.heightPixels
        initToolBar()
        initViewPager()
    }
    private fun initToolBar() {
        toolbar = binding.toolbar
        tvToolbarTitle = binding.toolbarTitle
        ivToolbarCenterLogo = binding.ivCenterPdLogo
        ivToolbarLeftLogo = binding.ivLeftBpLogo
        ivToolbarSearch = binding.ivToolbarSearch
        ivToolbarMore = binding.ivToolbarMore
        ivToolbarBack = binding.ivToolbarBack

        initToolbarMore()

        ivToolbarMore?.let {
            it.setOnClickListener {
                // moreWindow is built in initToolbarMore just above, so it exists before any click
                // can reach this listener.
                moreWindow.showPopupWindow(ivToolbarMore)
            }
        }
        ivToolbarLeftLogo.setOnClickListener {

        }

        ivToolbarSearch?.let {
            it.setOnClickListener {

            }
        }

        ivToolbarBack?.let {
            it.setOnClickListener {

            }
        }

        ivToolbarCenterLogo.setOnClickListener {
        }
    }

    private fun initToolbarMore() {
        moreWindow = ToolbarAppPopup(this)
        moreWindow.setBackground(0)
        // bind attaches to views already inside the popup's content view rather than inflating new
        // ones.
        moreBinding = ToolbarMoreBinding.bind(moreWindow.contentView)
    }

    private fun initViewPager() {
        viewPager = binding.viewPager
        // Page 0 is TabFragment and page 1 is TestFragment; the navigation branches that set
        // currentItem rely on these indexes.
        val list = listOf<BaseFragment>(TabFragment(), TestFragment())
        viewPager.adapter = FragmentPagerAdapter(this, list)
        // A limit of 2 with only two pages keeps both fragments once created, so switching tabs
        // does not rebuild them.
        viewPager.offscreenPageLimit = 2
        // With swiping off, the page changes only through the navigation listener below.
        viewPager.isUserInputEnabled = false
        navView = binding.navView
        // Checks the first item so the bar matches page 0 at launch.
        navView.menu.getItem(0).isChecked = true
        navView.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.navigation_new_episode -> {
                    viewPager.currentItem = 0
                    setToolBarTitle("")
                    navView.menu.getItem(0).isChecked = true
                }

                R.id.navigation_library -> {
                    viewPager.currentItem = 1
                    setToolBarTitle("")
                    navView.menu.getItem(1).isChecked = true
                }

                // Home and search change only the title and the checked item; the pager stays on
                // whichever page was already showing.
                R.id.navigation_home -> {
                    setToolBarTitle(getString(R.string.app_name))
                    navView.menu.getItem(2).isChecked = true
                }

                R.id.navigation_search -> {
                    setToolBarTitle("")
                    navView.menu.getItem(3).isChecked = true
                }

                // No branch action here, so the page, the title and the checked item all stay as
                // they were.
                R.id.navigation_my_account -> {
                }
            }
            // Returning false tells BottomNavigationView not to select the tapped item itself,
            // which is why each branch sets isChecked by hand.
            false
        }

        // Kept in a field so the instance registered on the pager stays reachable from the
        // activity.
        pageChangeCallBack = PageChangeCallBack(navView)
        viewPager.registerOnPageChangeCallback(pageChangeCallBack)

    }

    private fun setToolBarTitle(title: String) {
        tvToolbarTitle.text = title
    }

    /**
     * Page-selection callback that holds the navigation bar; onPageSelected only calls the base
     * implementation, so the bar is not updated from here.
     */
    class PageChangeCallBack(private val bottomNavigationView: BottomNavigationView) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
        }
    }
}
