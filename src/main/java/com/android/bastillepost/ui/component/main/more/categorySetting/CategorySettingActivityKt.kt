package com.android.bastillepost.ui.component.main.more.categorySetting

/**
 * Key strings whose values equal their own constant names.
 */
const val IS_CATEGORY_UPDATE = "IS_CATEGORY_UPDATE"
const val MENUS_KEY = "MENUS_KEY"
