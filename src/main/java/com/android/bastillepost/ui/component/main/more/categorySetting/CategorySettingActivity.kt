/*
 * Lets the user switch top-menu categories on or off and saves each change right away. onCreate
 * reads the stored top-menu JSON and keeps only the HOT, CAT and Blogger entries. It shows them
 * through CategorySettingAdapter. Each toggle comes back through the adapter's menu LiveData to
 * handleUpdateCategory. That method writes the full, unfiltered list back through LanguageUtil and
 * sets MainActivity.updateMenus.
 */
package com.android.bastillepost.ui.component.main.more.categorySetting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.android.bastillepost.data.dto.article.Menu
import com.android.bastillepost.data.dto.article.MenuType
import com.android.bastillepost.databinding.ActivityCategorySettingBinding
import com.android.bastillepost.json.JacksonMapper
import com.android.bastillepost.ui.base.activity.BaseActivity
import com.android.bastillepost.ui.component.main.MainActivity
import com.android.bastillepost.utils.LanguageUtil
import com.android.bastillepost.utils.observe
import dagger.hilt.android.AndroidEntryPoint

const val IS_CATEGORY_UPDATE = "IS_CATEGORY_UPDATE"
const val MENUS_KEY = "MENUS_KEY"

@AndroidEntryPoint(BaseActivity::class)
class CategorySettingActivity : Hilt_CategorySettingActivity() {

    companion object {
        fun callingIntent(context: Context) = Intent(
            context,
            CategorySettingActivity::class.java
        )
    }

    private lateinit var binding: ActivityCategorySettingBinding
    /**
     * Starts with an empty list; onCreate replaces it before anything observes it.
     */
    private var adapter: CategorySettingAdapter = CategorySettingAdapter(arrayListOf())
    private var topMenus: List<Menu> = arrayListOf()

    override fun initViewBinding() {
        binding = ActivityCategorySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        topMenus = getMenus()
        val types: ArrayList<MenuType> = arrayListOf(MenuType.HOT, MenuType.CAT, MenuType.Blogger)
        val customMenu: ArrayList<Menu> = getMenusByType(topMenus, types)
        adapter = CategorySettingAdapter(customMenu)
        binding.rvSettingList.adapter = adapter
        binding.ivToolbarBack.setOnClickListener { finish() }
        // This has to come after the adapter is reassigned, because the empty placeholder's
        // LiveData would never deliver a toggle.
        observe(this, adapter.menu, this::handleUpdateCategory)
    }

    /**
     * Keeps menus in their original order, and the break adds each one at most once. The kept
     * objects are the same instances held in topMenus, so switch changes made through the adapter
     * already show up there.
     */
    private fun getMenusByType(menus: List<Menu>, types: ArrayList<MenuType>): ArrayList<Menu> {
        val arrayList: ArrayList<Menu> = arrayListOf()
        for (menu: Menu in menus) {
            for (type: MenuType in types) {
                if (menu.type == type.title) {
                    arrayList.add(menu)
                    break
                }
            }
        }
        return arrayList
    }

    /**
     * A null or empty stored value gives an empty list, so the screen shows no rows.
     */
    private fun getMenus(): List<Menu> {
        val menu: Any? = LanguageUtil.getTopMenu(context)
        return (if (menu != null && menu.toString().isNotEmpty())
            JacksonMapper.parseList(menu.toString(), Menu::class.java)
        else
            arrayListOf())
    }

    /**
     * Matches by name, so only the first entry with that name is updated. The whole list,
     * including types that were filtered out, is then saved.
     */
    private fun handleUpdateCategory(menu: Menu) {
        MainActivity.updateMenus = true
        for (topMenu: Menu in topMenus) {
            if (topMenu.name == menu.name) {
                topMenu.isChecked = menu.isChecked
                break
            }
        }
        LanguageUtil.setTopMenu(context, topMenus)
    }

}
