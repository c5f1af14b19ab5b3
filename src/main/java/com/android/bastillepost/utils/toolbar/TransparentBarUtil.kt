package com.android.bastillepost.utils.toolbar

import android.app.Activity
import android.graphics.Color
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat

object TransparentBarUtil {
    /**
     * A transient bar is transparent; otherwise it takes the given colour. isTextDark picks dark
     * status bar icons.
     */
    fun setStatusBar(activity: Activity, isTransient: Boolean, isTextDark: Boolean, @ColorRes color: Int) {
        val window = activity.window
        window.statusBarColor = if (isTransient) {
            Color.TRANSPARENT
        } else {
            ContextCompat.getColor(activity, color)
        }
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = isTextDark
    }
}
