/*
 * Stateless helpers for cookies, Activity lookup, app version, connectivity and random IDs, plus
 * one user-agent string cached in the object. getCustomUserAgent builds on getAppVersionName, and
 * because of its cache the first context passed fixes the value for the rest of the process.
 */
package com.android.bastillepost.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.ConnectivityManager
import android.webkit.CookieManager

import java.util.UUID

object CommonUtil {
    fun getCookie(url: String): String{
        val cookieManager : CookieManager  = CookieManager.getInstance()
        // CookieManager returns null when the URL has no cookies
        return cookieManager.getCookie(url) ?: ""
    }

    fun findActivity(context: Context?): Activity? {
        if (context is Activity) return context
        // Unwraps ContextWrapper layers recursively until an Activity appears; a null context, or
        // a chain ending in a non-Activity base, yields null.
        if (context is ContextWrapper) return findActivity(context.baseContext)
        return null
    }

    fun getAppVersionName(context: Context): String {
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            return packageInfo.versionName
        } catch (e: Exception) {
            // Any failure while reading package info falls back to this fixed version string.
            return "0.0.0"
        }
    }

    /**
     * isNetworkAvailable
     *
     * @param context Context
     * @return boolean
     */
    fun isNetworkConnected(context: Context): Boolean {
        val connectivity = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivity.activeNetworkInfo
        // No active network means not connected.
        return activeNetwork?.isAvailable ?: false
    }

    /**
     * An empty value means the agent has not been built yet.
     */
    private var customUserAgent = "";

    fun getCustomUserAgent(context: Context): String{
        if (customUserAgent.isEmpty()) {
            customUserAgent =
                "BPPC Android " + getAppVersionName(context) + " " + System.getProperty("http.agent")
        }
        return customUserAgent
    }

    fun getUUID(): String{
        return UUID.randomUUID().toString()
    }
}
