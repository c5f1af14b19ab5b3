/*
 * Lists the five selectable text scales, each pairing a multiplier from 0.8 to 1.2 with string
 * resources for its title and tip.
 */
package com.android.bastillepost.utils

import com.android.bastillepost.R

enum class FontScale(val scale: Float, val titleId: Int, val tipId: Int) {
    EXTRA_SMALL(0.8f, R.string.extra_small, R.string.extra_small_tip),
    SMALL(0.9f, R.string.small, R.string.small_tip),
    MEDIUM(1f, R.string.medium, R.string.medium_tip),
    LARGE(1.1f, R.string.large, R.string.large_tip),
    EXTRA_LARGE(1.2f, R.string.extra_large, R.string.extra_large_tip)
}
