package com.android.bastillepost.ui.component.player

/**
 * What a player needs to resume a video elsewhere: the media url, its ad tag and the position in
 * milliseconds.
 */
class PlayerInfo(var url: String = "", var position: Long = 0L) {
    var adUrl: String = ""
}
