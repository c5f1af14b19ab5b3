@file:JvmName("WebViewActivityKt")

package com.android.bastillepost.ui.component.web

/**
 * Extra key shared by callingIntent and onCreate for the page URL.
 */
const val WEB_URL_KEY = "WEB_URL_KEY"
