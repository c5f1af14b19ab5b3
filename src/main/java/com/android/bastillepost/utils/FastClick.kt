package com.android.bastillepost.utils

object FastClick {
    private const val FAST_CLICK_DELAY_TIME = 500
    private var lastClickTime = 0L

    /**
     * True when called again within 500 ms of the previous call; every call resets the time.
     */
    fun isFastClick(): Boolean {
        val curClickTime = System.currentTimeMillis()
        val flag = curClickTime - lastClickTime < FAST_CLICK_DELAY_TIME
        lastClickTime = curClickTime
        return flag
    }
}
