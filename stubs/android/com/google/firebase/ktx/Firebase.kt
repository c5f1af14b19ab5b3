/*
 * Stand-in for Firebase's entry object (firebase-common-ktx): see analytics/ktx/Analytics.kt.
 */
package com.google.firebase.ktx

object Firebase
