/*
 * Base for the app's activities: it registers each one with the shared ActivityManager, styles the
 * status bar, and counts started activities across all screens to detect when the app goes to and
 * returns from the background. When the last started activity stops, leaveApp runs and the time is
 * recorded; on the next start backApp runs, and if TimeUtil.findTimeDifferent reports at least 600
 * the splash screen is opened. It also shows pop-up interstitial ads limited by a per-unit
 * frequency stored in SPUtil, wraps the base context in the stored language, and requests audio
 * focus for a subclass's player.
 */
package com.android.bastillepost.ui.base.activity

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.media.AudioManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.android.bastillepost.R
import com.android.bastillepost.constants.AD_POPUP_FREQUENCY_KEY_TEMPLATE
import com.android.bastillepost.constants.AD_REGION
import com.android.bastillepost.data.dto.article.PopupAD
import com.android.bastillepost.ui.base.BaseApplication
import com.android.bastillepost.ui.component.splash.SplashActivity
import com.android.bastillepost.utils.BLog
import com.android.bastillepost.utils.LanguageUtil
import com.android.bastillepost.utils.TimeUtil
import com.android.bastillepost.utils.UIUtil
import com.android.bastillepost.utils.sys.SPUtil
import com.android.bastillepost.utils.toolbar.TransparentBarUtil
import com.google.android.exoplayer2.Player
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import java.time.Instant
import java.util.Locale

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Obtained in onCreate; every show and hide below uses a safe call, so they do nothing while
     * it is null.
     */
    private var windowController: WindowInsetsControllerCompat? = null


    /**
     * Holds the most recently loaded interstitial and is cleared when a load fails.
     */
    private var mAdManagerInterstitialAd: AdManagerInterstitialAd? = null

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var context: Activity
        protected set

    /**
     * Kotlin callers write getContext(); the JVM name differs from the getter of context.
     */
    @JvmName("getActivityContext")
    fun getContext(): Context = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        // activityManager is only assigned in BaseApplication.onCreate, so this requires the app's
        // Application to be a BaseApplication.
        BaseApplication.activityManager!!.addActivity(this)
        windowController = ViewCompat.getWindowInsetsController(window.decorView)
        initViewBinding()
        // Runs after the subclass's initViewBinding, so a subclass that wants other colours calls
        // setCommonTopStatus again later with its own arguments.
        setCommonTopStatus()
    }

    protected abstract fun initViewBinding()

    /**
     * 当某一activity展示到前台，第一步调用onCreate()创建，
     * 而后调用onStart()
     * 打开对应activity
     */
    override fun onStart() {
        super.onStart()
        // appCount is shared by all activities, so it returns to zero only when the last started
        // one stops, not when one screen opens another.
        appCount++
        if (isBackground) {
            backApp(this)
            isBackground = false

            // backgroundStart stays empty until the app has been left at least once.
            if (backgroundStart.isNotEmpty()) {
                val nowTimeString = TimeUtil.getLocalDateTimeString()
                if (TimeUtil.findTimeDifferent(backgroundStart, nowTimeString) >= 600) {

                    // back to splash
                    startActivity(SplashActivity.callingIntent(context))
                }
            }
        }

    }


    /**
     * 当activity停止了 onStop()
     * 后触发
     */
    override fun onStop() {
        super.onStop()
        // Example: with two started screens, stopping one leaves appCount at 1 and nothing
        // happens; stopping the other brings it to 0, runs leaveApp and records the time.
        if (--appCount == 0) {
            leaveApp(this)
            backgroundStart = TimeUtil.getLocalDateTimeString()
        }
    }


    fun showAdDialog(popupAD: PopupAD, keywords: List<String>) {
        if (!checkPopupADFrequency(popupAD)) return
        showPopupADByInterstitialAD(popupAD, keywords)
    }

    /**
     * Returns true whenever frequency is 0 or less. Otherwise it reads the next allowed time in
     * epoch milliseconds stored under the template plus unitId; the default of 0 means the ad has
     * not been shown yet, so it is allowed.
     */
    private fun checkPopupADFrequency(popupAD: PopupAD): Boolean {
        // 若 unitId 有配置频率限制不显示
        if (popupAD.frequency > 0) {

            val key = AD_POPUP_FREQUENCY_KEY_TEMPLATE + popupAD.unitId
            val nextTime = SPUtil[this, key, 0L] as Long
            if (nextTime > 0 && Instant.now().toEpochMilli() <= nextTime) return false
        }
        return true
    }

    private fun markPopupADShown(popupAD: PopupAD) {
        // 若 unitId 有配置频率限制，更新下次可显示时间點
        val key = AD_POPUP_FREQUENCY_KEY_TEMPLATE + popupAD.unitId
        // Example: a frequency of 30 gives now plus 30 × 60000 = 1,800,000 ms before the ad may
        // appear again.
        val nextTime = Instant.now().toEpochMilli() + popupAD.frequency * (60 * 1000L)
        SPUtil.put(this, key, nextTime)
    }
    private fun showPopupADByInterstitialAD(popupAD: PopupAD, keywords: List<String>) {
        val adRequest = AdManagerAdRequest.Builder()
            .setPublisherProvidedId("YOUR_PUBLISHER_PROVIDED_ID") //用於識別用戶
            .addCustomTargeting("Region", AD_REGION) //新增地區信息
            .addCustomTargeting("Keywords", keywords) //新增關鍵字
            .build()
        val self = this
        // Loading is asynchronous; the ad is shown and the frequency window started only in
        // onAdLoaded, so a failed load does not block the next attempt.
        AdManagerInterstitialAd.load(this, popupAD.unitId, adRequest, object: AdManagerInterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                mAdManagerInterstitialAd = null
                BLog.d("GPT Popup AD unitId = ${popupAD.unitId} $adError")
            }

            override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
                mAdManagerInterstitialAd = interstitialAd
                interstitialAd.show(self)
                markPopupADShown(popupAD)
            }
        })
    }

    fun hideSysUI() {
        // systemBars covers both the status bar and the navigation bar.
        windowController?.hide(WindowInsetsCompat.Type.systemBars())
    }

    fun showSysUI() {
        windowController?.show(WindowInsetsCompat.Type.systemBars())

    }

    protected fun showNavBar() {
        windowController?.show(WindowInsetsCompat.Type.navigationBars())
    }

    protected fun hideStatusBar() {
        windowController?.hide(WindowInsetsCompat.Type.statusBars())
    }

    protected fun showStatusBar() {
        windowController?.show(WindowInsetsCompat.Type.statusBars())
    }

    protected fun hideNavBar() {
        windowController?.hide(WindowInsetsCompat.Type.navigationBars())
    }

    /**
     * activity回到前台时被触发
     * 回调
     */
    protected open fun backApp(activity: Activity) {
        BLog.d("backApp")
    }

    /**
     * activity离开时被触发
     * 回调
     */
    protected open fun leaveApp(activity: Activity) {
        isBackground = true
        BLog.d("leaveApp")
    }


    protected fun back(toolbar: Toolbar) {
        toolbar.setNavigationOnClickListener {
            // lastClickTime lives in the companion, so a tap on any screen counts against a tap on
            // another.
            if (isFastClick()) return@setNavigationOnClickListener
            context.finish();
        }
    }

    companion object {
        // 被调取时一次 +1 保证activity重用时也为一
        protected var appCount = 0

        //全局参数用于检查应用是否处于后台
        protected var isBackground = false
        private var backgroundStart = ""
        private var lastClickTime = 0L
        /**
         * Milliseconds, compared against System.currentTimeMillis.
         */
        private const val FAST_CLICK_DELAY_TIME = 500  // 快速点击的间隔

        protected fun isFastClick(): Boolean {
            var flag = false
            val curClickTime = System.currentTimeMillis()

            // Example: taps at 1000 and 1300 ms differ by 300, under 500, so the second is
            // rejected; lastClickTime is updated even then, so taps every 400 ms keep being
            // rejected.
            if (curClickTime - lastClickTime < FAST_CLICK_DELAY_TIME) {
                flag = true
            }
            lastClickTime = curClickTime
            return flag
        }
    }


    /**
     * By default the bar uses primary_red, with isTransient and isTextDark both true.
     */
    protected fun setCommonTopStatus(i_StatusBarColor: Int = R.color.primary_red, isTransient:Boolean = true, isTextDark:Boolean = true ){
        TransparentBarUtil.setStatusBar(this, isTransient, isTextDark, i_StatusBarColor)
    }

    protected open fun setLanguage() {
        val spLang = SPUtil.getLanguage(this)

        // When no language is stored nothing changes; otherwise the locale from LanguageUtil is
        // written into this activity's resource configuration in place.
        if (spLang != null) {
            val currentConfig: Configuration = this.getResources().configuration

            val locale: Locale = currentConfig.getLocales()[0];

            val locale_needcompare: Locale = Locale(spLang)

            val sysLocale: Locale = LanguageUtil.getLocaleByLanguage(spLang)
            val resources = this.getResources()
            val dm = resources.displayMetrics
            val config = resources.configuration
            config.setLocale(sysLocale)
            resources.updateConfiguration(config, dm)
        }
    }

    /**
     * Runs before onCreate, so every resource lookup of the activity already uses the stored
     * language; a stored language must exist, because the !! throws when getLanguage returns null.
     */
    override fun attachBaseContext(context: Context) {
        val spLang = SPUtil.getLanguage(context)
        super.attachBaseContext(LanguageUtil.attachBaseContext(context, spLang!!))
    }

    /**
     * These helpers pass this activity as the context to the matching UIUtil call.
     */
    fun share(title: String, url: String) {
        UIUtil.share(context, title, url)
    }

    fun openLink(url: String) {
        UIUtil.openLink(context, url)
    }

    fun openWebLink(url: String) {
        UIUtil.openWebLink(context, url)
    }

    /**
     * The player this screen is playing, if any; checkAudioPlay pauses it when audio focus is lost.
     */
    open fun getPlayer(): Player? = null

    /**
     * Called when a player starts: takes audio focus, so other audio stops while it plays.
     */
    @Suppress("DEPRECATION")
    fun checkAudioPlay() {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // A new listener is registered on each call; only a permanent loss pauses the player, so
        // transient losses leave playback running.
        audioManager.requestAudioFocus({ focusChange ->
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS) getPlayer()?.pause()
        }, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
    }
}
