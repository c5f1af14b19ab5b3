/*
 * Sets up process-wide defaults for the app. The companion's init block registers
 * SmartRefreshLayout's default initializer, footer and header when the class loads, so every
 * refresh layout built afterwards picks them up. onCreate then sets up the zoom preview image
 * loader and ScreenUtil. It also stores the instance so getMyContext can hand out the application
 * context, and logs a start impression. changeAppLanguage switches the locale on the resources of
 * the context it is given.
 */
package com.android.bastillepost

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.android.bastillepost.data.dto.language.LanguageEnum
import com.android.bastillepost.ui.base.BaseApplication
import com.android.bastillepost.ui.component.gallery.ImageLoader
import com.android.bastillepost.utils.BLog
import com.android.bastillepost.utils.GAUtil
import com.android.bastillepost.utils.ScreenUtil
import com.previewlibrary.ZoomMediaLoader
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper
import dagger.hilt.android.HiltAndroidApp
import java.util.Locale

@HiltAndroidApp(BaseApplication::class)
class App : Hilt_App() {
    companion object {
        var mediaApplication: App? = null
        /**
         * Returns null until onCreate has assigned mediaApplication.
         */
        fun getMyContext(): Context? {
            return mediaApplication?.applicationContext
        }

        init {
            SmartRefreshLayout.setDefaultRefreshInitializer { context: Context, layout: RefreshLayout ->
                layout.setReboundDuration(400)
                layout.setFooterHeight(100f)
                layout.setDisableContentWhenLoading(false)
                layout.setPrimaryColorsId(android.R.color.holo_red_dark, android.R.color.white) //全局设置主题颜色
            }
            // Without a footer the layout never calls the load-more listeners (paging).
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, _: RefreshLayout ->
                RefreshFooterWrapper(View(context))
            }
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout ->
                layout.setEnableHeaderTranslationContent(false)
                MaterialHeader(context).setColorSchemeResources(
                    android.R.color.holo_red_dark,
                    android.R.color.holo_red_dark,
                    android.R.color.holo_red_dark,
                )
            }
        }

        fun changeAppLanguage(context: Context, newLanguage: String) {
            // An empty language string leaves the current locale unchanged.
            if (TextUtils.isEmpty(newLanguage)) return
            val resources = context.resources
            val configuration = resources.configuration
            // updateConfiguration below applies the new locale only to this context's resources.
            configuration.setLocale(getLocaleByLanguage(newLanguage))
            val displayMetrics = resources.displayMetrics
            resources.updateConfiguration(configuration, displayMetrics)
        }

        private fun getLocaleByLanguage(language: String): Locale {
            // Traditional Chinese is the fallback: only a match with LanguageEnum.ENGLISH.title
            // yields English.
            var locale = Locale.TRADITIONAL_CHINESE
            if (language == LanguageEnum.ENGLISH.title) {
                locale = Locale.ENGLISH
            }
            BLog.d("getLocaleByLanguage: " + locale.displayName)
            return locale
        }
    }


    override fun onCreate() {
        super.onCreate()
        ZoomMediaLoader.getInstance().init(ImageLoader());
        ScreenUtil.init(this)
        // Set after the loaders are ready, and getMyContext depends on this assignment.
        mediaApplication = this@App

        // Sent once each time onCreate runs.
        GAUtil.pageImpression("app_start_android", "", "", "", "auto")
    }


}
