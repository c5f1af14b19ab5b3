/*
 * An instance lists the activities added to it; the companion holds one app-wide current activity,
 * replaced on each set call.
 */
package com.android.bastillepost.ui.base

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Activities are held weakly, so a finished activity can still be collected.
 */
class ActivityManager {
    private val activities = ArrayList<WeakReference<Activity>>()

    fun addActivity(activity: Activity) {
        activities.add(WeakReference(activity))
    }

    companion object {
        private var current: WeakReference<Activity>? = null

        fun setCurrentActivity(activity: Activity) {
            current = WeakReference(activity)
        }

        /**
         * Null when nothing was set or the activity has been collected.
         */
        fun getCurrentActivity(): Activity? {
            return current?.get()
        }
    }
}
