/*
 * Stand-in for firebase-analytics-ktx: the calls utils/GAUtil makes, over the FirebaseAnalytics stand-in.
 */
package com.google.firebase.analytics.ktx

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

private val instance = FirebaseAnalytics()

val Firebase.analytics: FirebaseAnalytics
    get() = instance

class ParametersBuilder {
    val bundle = Bundle()

    /**
     * Only String values here; the library also takes Long, Double and Bundle.
     */
    fun param(key: String, value: String) = bundle.putString(key, value)
}

fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) =
    logEvent(name, ParametersBuilder().apply(block).bundle)
