@file:JvmName("FontHelperKt")

package com.android.bastillepost.utils

const val MEDIUM_FONT_SIZE: Double = 16.0;

/**
 * Preference key under which FontHelper stores the chosen scale as a Float.
 */
const val FONT_SCALE = "FONT_SCALE";
