/*
 * Answers connectivity questions from the system ConnectivityManager's active network info.
 * isConnected is false when there is no active network, because a null info does not equal true.
 */
package com.android.bastillepost.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

class Network(val context: Context) : NetworkConnectivity {
    override fun getNetworkInfo(): NetworkInfo? {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo
    }

    override fun isConnected(): Boolean {
        return getNetworkInfo()?.isConnected == true
    }
}
