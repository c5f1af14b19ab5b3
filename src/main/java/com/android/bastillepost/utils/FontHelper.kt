/*
 * Persists the chosen text scale in shared preferences and publishes it through a LiveData so
 * observers can react. Reads map the stored float back to a FontScale entry and fall back to
 * MEDIUM when nothing matches. Writes store first and then set the LiveData value, which must
 * happen on the main thread.
 */
package com.android.bastillepost.utils

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.android.bastillepost.utils.sys.SPUtil

const val MEDIUM_FONT_SIZE: Double = 16.0;

const val FONT_SCALE = "FONT_SCALE";

class FontHelper {
    companion object {
        /**
         * Starts without a value, so observers receive nothing until the first setFontScale call.
         */
        private val _fontScale = MutableLiveData<Float>()
        val fontScale: LiveData<Float> = _fontScale


        fun getFontScale(context: Context): FontScale {
            val scale = SPUtil[context, FONT_SCALE, FontScale.MEDIUM.scale]
            // Matching uses exact float equality: a stored 0.9 gives SMALL, while 1.05 matches no
            // entry and gives MEDIUM.
            return FontScale.values().firstOrNull { it.scale == scale } ?: FontScale.MEDIUM
        }

        fun getFontScaleByScale(scale: Float): FontScale {
            return FontScale.values().firstOrNull { it.scale == scale } ?: FontScale.MEDIUM
        }

        fun setFontScale(context: Context, title: String) {
            FontScale.values().forEach {
                // Compares against the localized title; a title with no match leaves the setting
                // unchanged.
                if (context.getString(it.titleId) == title) {
                    setFontScale(context, it.scale)
                    return
                }
            }
        }

        fun setFontScale(context: Context, scale: Float) {
            SPUtil.put(context, FONT_SCALE, scale)
            _fontScale.value = scale
        }
    }
}
