package com.android.bastillepost.ui.component.main.articledetail

/**
 * url holds the YouTube video id, which YoutubeViewHolder puts into its player page address.
 */
class YoutubeModel(val url: String)
