package com.android.bastillepost.utils.toolbar

import android.app.Activity
import android.graphics.Color

object StatusBarUtil {
    /**
     * color is a hex string such as "#ad0000".
     */
    fun setStatusBarColor(activity: Activity, color: String) {
        activity.window.statusBarColor = Color.parseColor(color)
    }
}
