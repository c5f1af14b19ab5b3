package com.android.bastillepost.ui.component.main.article

/**
 * A section heading row. No row shows subTitle yet.
 */
class TitleModel(val title: String, val subTitle: String)
