package com.android.bastillepost.ui.component.main.author

/**
 * Intent extra keys shared by callingIntent and onCreate.
 */
const val BAR_COLOR_KEY = "BAR_COLOR_KEY"

const val AUTHOR_KEY = "AUTHOR_KEY"
