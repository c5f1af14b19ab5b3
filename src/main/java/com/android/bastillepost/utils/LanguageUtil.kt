/*
 * Derives per-language settings from one preference flag that chooses English or the default
 * Traditional Chinese. It builds a locale-adjusted Context for attachBaseContext. From
 * SPUtil.isEnglish it picks API URL paths, date formats, database names, top-menu preference keys
 * and counter groups. The API host is read from preferences and falls back to a default. Methods
 * with a default context argument need a current activity, otherwise the !! throws.
 */
package com.android.bastillepost.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList

import com.android.bastillepost.constants.API_HOST
import com.android.bastillepost.constants.DEFAULT_API_HOST
import com.android.bastillepost.constants.ENGLISH_TOP_MENUS
import com.android.bastillepost.constants.TOP_MENUS
import com.android.bastillepost.data.database.DATABASE_NAME
import com.android.bastillepost.data.database.ENGLISH_DATABASE_NAME
import com.android.bastillepost.data.dto.article.Menu
import com.android.bastillepost.data.dto.language.LanguageEnum
import com.android.bastillepost.json.JacksonMapper
import com.android.bastillepost.ui.base.ActivityManager
import com.android.bastillepost.utils.sys.SPUtil

import java.util.Locale

object LanguageUtil {
    fun getLocaleByLanguage(language: String): Locale {
        var locale: Locale = Locale.TRADITIONAL_CHINESE
        // Any language title other than the English one maps to Traditional Chinese.
        if (language == LanguageEnum.ENGLISH.title) {
            locale = Locale.ENGLISH
        }
        return locale
    }

    fun attachBaseContext(context: Context, language: String): Context? {
        return updateResources(context, language)
    }

    private fun updateResources(context: Context, language: String): Context? {
        val resources: Resources = context.getResources()
        val configuration: Configuration = resources.getConfiguration()
        val locale: Locale = getLocaleByLanguage(language)
        configuration.setLocale(locale)
        configuration.setLocales(LocaleList(locale))
        // Returns a new context carrying the adjusted configuration for the caller to use as its
        // base context.
        return context.createConfigurationContext(configuration)
    }

    fun buildHostUrl(context: Context, url: String): String {
        // For a host H and url "/news", English gives "H/global/news" and otherwise
        // "H/hongkong/news", so url is expected to start with a slash.
        return if (SPUtil.isEnglish(context)) "${getApiHost(context)}/global$url" else "${getApiHost(context)}/hongkong$url"
    }

    /**
     * The cast assumes the stored value is a String.
     */
    fun getApiHost(context: Context): String = SPUtil[context, API_HOST, DEFAULT_API_HOST] as String

    fun getHost(context: Context): String{
        return if (SPUtil.isEnglish(context)) "${getApiHost(context)}/global" else "${getApiHost(context)}/hongkong"
    }

    fun getDayFormat(context: Context): String{
        return if (SPUtil.isEnglish(context)) "yyyy-MM-dd HH:mm" else "yyyy年MM月dd日 HH:mm"
    }


    /**
     * Calling without a context when no activity is current throws a NullPointerException.
     */
    fun getBaseUrl(context: Context = ActivityManager.getCurrentActivity()!!): String{
        return if (SPUtil.isEnglish(context)) "${getApiHost(context)}/global/" else  "${getApiHost(context)}/hongkong/"
    }


    fun getDbName(context: Context = ActivityManager.getCurrentActivity()!!): String{
        // Using separate database files keeps English and Chinese data apart.
        return if (SPUtil.isEnglish(context)) ENGLISH_DATABASE_NAME else  DATABASE_NAME
    }

    fun getTopMenu(context: Context):Any?{
        // Pairs with setTopMenu: each language keeps its own menu JSON under its own key, and an
        // empty string is returned when nothing has been saved.
        return if (SPUtil.isEnglish(context)) SPUtil[context, ENGLISH_TOP_MENUS, ""] else  SPUtil[context, TOP_MENUS, ""]
    }

    fun setTopMenu(context: Context,topMenus: List<Menu>){
        if(SPUtil.isEnglish(context)){
            SPUtil.put(context,ENGLISH_TOP_MENUS, JacksonMapper.toJsonString(topMenus))
        }else{
            SPUtil.put(context,TOP_MENUS, JacksonMapper.toJsonString(topMenus))
        }
    }

    fun getCounterGroup(context: Context):String{
        return if (SPUtil.isEnglish(context)) "global" else "hongkong"
    }

    fun isBloggerEnable(context: Context):Boolean{
        // Blogger features are enabled only for the Chinese setting.
        return !SPUtil.isEnglish(context)
    }
}
