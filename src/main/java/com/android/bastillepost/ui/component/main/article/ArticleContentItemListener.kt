/*
 * Callbacks for an image tap by url and for moving a player view into or out of full screen.
 */
package com.android.bastillepost.ui.component.main.article

import android.view.ViewGroup

import com.google.android.exoplayer2.ui.StyledPlayerView

interface ArticleContentItemListener {
    fun onImageClick(url: String)
    fun onFullScreenClick(parent: ViewGroup, playerView: StyledPlayerView)
    fun onCancelFullScreenClick(parent: ViewGroup, playerView: StyledPlayerView)
}
