/*
 * Builds the settings screen at runtime: each entry is a freshly inflated SettingItemBinding row
 * appended to the lyParent container, so rows appear in exactly the order init adds them. onCreate
 * runs init once, and init reads the view binding, so the binding has to be inflated before then.
 * Some rows only display a stored value (region, language, font size, version), one toggles a
 * stored flag, and the rest run an action on tap, such as a dialog, a web page, an email or a
 * share. addLinkItem and addEmptyItem append link rows and blank spacer rows to the same
 * container.
 */
package com.android.bastillepost.ui.component.main.more.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.android.bastillepost.R
import com.android.bastillepost.databinding.ActivitySettingBinding
import com.android.bastillepost.databinding.SettingItemBinding
import com.android.bastillepost.ui.base.activity.BaseActivity
import com.android.bastillepost.utils.CommonUtil
import com.android.bastillepost.utils.FontHelper
import com.android.bastillepost.utils.LanguageUtil
import com.android.bastillepost.utils.ScreenUtil
import com.android.bastillepost.utils.ToastHelper
import com.android.bastillepost.utils.UIUtil
import com.android.bastillepost.utils.sys.SPUtil
import com.android.bastillepost.utils.toGone
import com.android.bastillepost.utils.toVisible
import dagger.hilt.android.AndroidEntryPoint

/**
 * Marks the activity as a Hilt injection target, with BaseActivity named as the class it
 * ultimately extends.
 */
@AndroidEntryPoint(BaseActivity::class)
class SettingActivity : Hilt_SettingActivity() {

    companion object {
        /**
         * Callers start this screen with the returned intent; it carries no extras.
         */
        fun callingIntent(context: Context) =
            Intent(context, SettingActivity::class.java)
    }

    private lateinit var binding: ActivitySettingBinding
    private val viewModel: SettingViewModel by viewModels()
    /**
     * Every row is appended here; init assigns it before the first addView, so the helper methods
     * must not run before that.
     */
    private lateinit var lyParent: ViewGroup
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun initViewBinding() {
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }


    private fun init() {
        binding.ivToolbarBack.setOnClickListener { finish() }
        lyParent = binding.lyParent
        //region ================Region======================
        var regionText = R.string.area_hk
        var languageText = R.string.language_traditional
        if (SPUtil.isEnglish(getContext())) {
            regionText = R.string.area_global
            languageText = R.string.language_english

        }
        // This row has no click listener, so it only displays the region.
        val areaItemBinding = SettingItemBinding.inflate(layoutInflater).apply {
            name.text = getString(R.string.setting_area)
            tvValue.text = getContext().getString(regionText)
            tvValue.toVisible()
        }
        lyParent.addView(areaItemBinding.root)
        //region ================Language======================

        val languageItemBinding = SettingItemBinding.inflate(layoutInflater).apply {
            name.text = getString(R.string.setting_language)
            tvValue.text = getString(languageText)
            tvValue.toVisible()
        }
        lyParent.addView(languageItemBinding.root)
        //endregion

        //region ================Font Size======================
        val fontSizeItemBinding = SettingItemBinding.inflate(layoutInflater).apply {
            name.text = getString(R.string.font_scale)

            // The starting label comes from the scale FontHelper currently reports, through its
            // titleId string resource.
            val defaultFontScale = FontHelper.getFontScale(getContext())
            tvValue.text = getString(defaultFontScale.titleId)
            tvValue.toVisible()

        }
        lyParent.addView(fontSizeItemBinding.root)
        fontSizeItemBinding.settingItem.setOnClickListener {
            // The dialog callback passes the chosen label text, not its index, to
            // FontHelper.setFontScale, so these strings are what the font setting receives.
            val fontScaleArray = listOf(getString(R.string.extra_small),getString(R.string.small), getString(R.string.medium), getString(R.string.large),getString(R.string.extra_large))
            MaterialDialog(this).apply {
                listItemsSingleChoice(
                    items = fontScaleArray,
                ) { _, _, text ->
                    FontHelper.setFontScale(context, text.toString())
                    // The row label is updated in place, so it matches the choice without
                    // rebuilding the screen.
                    fontSizeItemBinding.tvValue.text = text
                }
                show()
            }
        }
        //endregion
        addEmptyItem()
        val recentViewBinding = SettingItemBinding.inflate(layoutInflater).apply {
            name.text = getString(R.string.save_recent_article)
            switchItem.toVisible()
            // The switch shows the SAVE_RECENT_ARTICLE preference, which counts as true when
            // unset; each toggle writes the new state straight back.
            switchItem.isChecked = SPUtil.get(getContext(), "SAVE_RECENT_ARTICLE", true) as Boolean
            switchItem.setOnCheckedChangeListener { _, isChecked -> SPUtil.put(getContext(), "SAVE_RECENT_ARTICLE", isChecked) }
        }
        lyParent.addView(recentViewBinding.root)

        val deleteRecentViewBinding = SettingItemBinding.inflate(layoutInflater).apply {
            name.text = getString(R.string.delete_recent_article)
            ivArrow.toVisible()
        }
        // The toast is shown as soon as deleteArticle returns; the tap does not wait for or check
        // any result.
        deleteRecentViewBinding.settingItem.setOnClickListener {
            viewModel.deleteArticle(2)
            ToastHelper.showToast(getContext(), "All Recent Viewed Removed Successfully")
        }
        lyParent.addView(deleteRecentViewBinding.root)
        addEmptyItem()

        // One host serves the contact, terms and privacy rows, each built as host plus a fixed
        // path, for example host + "/terms".
        val url = LanguageUtil.getHost(getContext())
        addLinkItem(getString(R.string.contact_us_second), "${url}/specialpage/contact-us")
        val editorialOfficeBinding = SettingItemBinding.inflate(layoutInflater).apply {
            name.text = getString(R.string.editorial_office)
            ivArrow.toVisible()
            settingItem.setOnClickListener {
                UIUtil.sendEmail(getContext(), "editors@newsroom.example")
            }
        }
        lyParent.addView(editorialOfficeBinding.root)

        val shareBinding = SettingItemBinding.inflate(layoutInflater).apply {
            name.text = getString(R.string.share)
            ivArrow.toVisible()
            settingItem.setOnClickListener {
                // The share call gets an empty first argument and a fixed store page as its
                // second.
                share("", "https://play.google.com/store/apps/details?id=com.example.newsapp&hl=en")
            }
        }
        lyParent.addView(shareBinding.root)

        val rateBinding = SettingItemBinding.inflate(layoutInflater).apply {
            name.text = getString(R.string.rate)
            ivArrow.toVisible()
            settingItem.setOnClickListener {
                UIUtil.rateNow(getContext())
            }
        }
        lyParent.addView(rateBinding.root)

        //other link
        addEmptyItem()


        addLinkItem(getString(R.string.terms), "${url}/terms")
        addLinkItem(getString(R.string.privacy_policy), "${url}/privacy-2")
        // The version row comes last, so its divider line is hidden.
        val versionBinding = SettingItemBinding.inflate(layoutInflater).apply {
            name.text = getString(R.string.version)
            val appVersionName = CommonUtil.getAppVersionName(getContext())
            tvValue.text = appVersionName

            tvValue.toVisible()
            line.toGone()
        }
        lyParent.addView(versionBinding.root)


        //endregion
    }

    /**
     * Appends a row with an arrow that opens the given url in the web view on tap; each call adds
     * a new row, so calling it twice with the same title shows two rows.
     */
    private fun addLinkItem(title: String, url: String) {
        val policiesBinding = SettingItemBinding.inflate(layoutInflater).apply {
            name.text = title
            ivArrow.toVisible()
            settingItem.setOnClickListener {
                openWebLink(url)
            }
        }
        lyParent.addView(policiesBinding.root)
    }

    /**
     * Appends a blank separator: the row content and divider are hidden, and a minimum height of
     * 35 dp, converted to pixels, keeps it visible as a gap between groups.
     */
    private fun addEmptyItem() {
        SettingItemBinding.inflate(layoutInflater).apply {
            settingItem.minimumHeight = ScreenUtil.dip2px(35f)
            line.toGone()
            lyItem.toGone()
        }.also {
            lyParent.addView(it.root)
        }
    }
}
