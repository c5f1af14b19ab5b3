/*
 * Wraps a context so that getResources returns a separate Resources object built from the wrapped
 * context's assets, display metrics and configuration, instead of the wrapped context's own one.
 * adjustAutoSize is the entry point that creates the wrapper.
 */
package com.android.bastillepost.ui.base

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources

class CancelAdapterContextWrapper(context: Context) : ContextWrapper(context) {
    private val mResources: Resources
    private val applicationContext: Context
    override fun getResources(): Resources {
        return mResources
    }

    override fun getApplicationContext(): Context {
        // The wrapped context's application context is captured once in init and returned here.
        return applicationContext
    }

    companion object {
        /**
         * 取消适配
         */
        fun adjustAutoSize(context: Context): Context {
            return CancelAdapterContextWrapper(context)
        }
    }

    init {
        super.getResources()
        val originResource = context.resources
        mResources = Resources(originResource.assets, originResource.displayMetrics, originResource.configuration)
        applicationContext = context.applicationContext
    }
}
