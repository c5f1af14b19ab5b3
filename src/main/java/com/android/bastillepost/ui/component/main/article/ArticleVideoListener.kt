/*
 * Callbacks a video row can raise: play at a list position, close, and entering or leaving full
 * screen with the row's container and player view.
 */
package com.android.bastillepost.ui.component.main.article

import android.view.ViewGroup
import com.google.android.exoplayer2.ui.StyledPlayerView

interface ArticleVideoListener {
    fun onPlay(position: Int)
    fun onClose()
    fun onFullScreenClick(parent: ViewGroup, playerView: StyledPlayerView)
    fun onCancelFullScreenClick(parent: ViewGroup, playerView: StyledPlayerView)
}
