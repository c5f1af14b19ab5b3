package com.android.bastillepost.ui.component.main

/**
 * Shared key name; whoever writes and reads the value must use this constant.
 */
const val URL_KEY = "URL_KEY"
