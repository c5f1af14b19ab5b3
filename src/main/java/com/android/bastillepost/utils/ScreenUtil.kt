/*
 * Converts between dp, sp and pixels using display densities that init caches from the application
 * context. init must run first, because the densities start at zero.
 */
package com.android.bastillepost.utils

import android.content.Context

object ScreenUtil {
    private var density: Float = 0.toFloat()
    private var scaleDensity: Float = 0.toFloat()
    var width: Int = 0
    var height: Int = 0

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    fun dip2px(dpValue: Float): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel, for example 10dp at density
        // 2.75 gives 27.5+0.5 and truncates to 28.
        return (dpValue * density + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    fun px2dip(pxValue: Int): Int {
        return (pxValue / density + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
     */
    fun sp2px(spValue: Float): Int {
        return (spValue * scaleDensity + 0.5f).toInt()
    }

    fun init(context: Context?) {
        if (context == null) {
            return
        }
        val dm = context.applicationContext.resources.displayMetrics
        density = dm.density
        scaleDensity = dm.scaledDensity
    }
}
