/*
 * Keeps process-wide static handles to the application context, the application itself and an
 * ActivityManager, and tracks in state whether the app's screens are in front. All four are
 * assigned in onCreate and are null before it runs; their private setters make this class the only
 * writer. A lifecycle listener registered there sees every activity: resume marks that activity
 * current and sets FOREGROUND, while stop and destroy change state only when they hit the current
 * activity.
 */
package com.android.bastillepost.ui.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import com.android.bastillepost.data.dto.ActivityStateEnum
import com.google.android.gms.ads.AdActivity
import kotlin.jvm.JvmStatic
import me.jessyan.autosize.AutoSizeConfig

open class BaseApplication: Application() {
    companion object {

        var context: Context? = null
            private set
        var application: BaseApplication? = null
            private set
        @JvmStatic
        var activityManager: ActivityManager? = null
            private set
        var state: ActivityStateEnum? = null
            private set
    }

    override fun onCreate() {
        super.onCreate()
        activityManager = ActivityManager()
        context = applicationContext
        application = this

        // Until some activity resumes, state reads OTHER rather than FOREGROUND or BACKGROUND.
        state = ActivityStateEnum.OTHER
        // global check Activity stage
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            /**
             * 创建
             */
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // These callbacks fire for every activity, so the current activity reflects the
                // most recent event from any of them; stop and destroy change the state only for
                // the current activity, since an opened screen resumes before its opener stops.
                ActivityManager.setCurrentActivity(activity)
            }

            /**
             * 运行时
             */
            override fun onActivityResumed(activity: Activity) {
                // Setting it again on resume makes a screen the user returns to current once more,
                // which is what the stop and destroy checks compare against.
                ActivityManager.setCurrentActivity(activity)
                state = ActivityStateEnum.FOREGROUND
            }

            override fun onActivityPaused(activity: Activity) {
            }

            /**
             * 停止
             */
            override fun onActivityStopped(activity: Activity) {
                // Only when the current activity itself stops, as when the user leaves the app,
                // does state become BACKGROUND; the next resume sets FOREGROUND again.
                if (ActivityManager.getCurrentActivity() == activity) state = ActivityStateEnum.BACKGROUND
            }

            override fun onActivitySaveInstanceState(
                activity: Activity,
                outState: Bundle
            ) {
            }

            /**
             * 销毁
             */
            override fun onActivityDestroyed(activity: Activity) {
                if (ActivityManager.getCurrentActivity() == activity) state = ActivityStateEnum.QUIT
            }

            override fun onActivityStarted(activity: Activity) {

            }
        })

        // The ad SDK's AdActivity is excluded from AutoSize screen adaptation.
        AutoSizeConfig.getInstance().getExternalAdaptManager()
            .addCancelAdaptOfActivity(AdActivity::class.java);
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }
}
