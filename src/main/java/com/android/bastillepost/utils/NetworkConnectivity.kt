/*
 * Abstraction for reading current network details and whether a connection exists.
 */
package com.android.bastillepost.utils

import android.net.NetworkInfo

interface NetworkConnectivity {
    fun getNetworkInfo(): NetworkInfo?

    fun isConnected(): Boolean
}
