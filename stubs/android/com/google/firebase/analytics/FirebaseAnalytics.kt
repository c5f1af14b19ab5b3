/*
 * Stand-in for Firebase Analytics, whose KTX API (firebase-analytics-ktx) no registry here serves.
 * Analytics reports to a server that cannot be had here, so each event goes to the log instead,
 * under the tag FirebaseAnalytics: "name Bundle[{param=value, ...}]".
 */
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics {
    fun logEvent(name: String, params: Bundle?) {
        params?.size() // unparcels, so that the bundle prints its values
        Log.i("FirebaseAnalytics", "$name $params")
    }
}
