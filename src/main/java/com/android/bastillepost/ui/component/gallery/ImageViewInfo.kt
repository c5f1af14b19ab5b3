/*
 * Holds one preview image: its URL and caption, plus an always-empty video URL and a bounds Rect.
 * Only the URL is written to and read from a Parcel, so a copy rebuilt from a parcel keeps the URL
 * but has an empty caption.
 */
package com.android.bastillepost.ui.component.gallery

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable

import com.previewlibrary.enitity.IThumbViewInfo

/**
 * 预览
 */
class ImageViewInfo() : IThumbViewInfo {
    private var url: String = ""
    private val videoUrl: String = ""
    /**
     * getBounds returns this same instance, so any change a caller makes to it is kept in this
     * object.
     */
    private val mBounds = Rect()
    var caption: String = ""

    constructor(url: String, caption: String) : this() {
        this.url = url
        this.caption = caption
    }

    constructor(parcel: Parcel) : this() {
        // writeToParcel always writes a non-null url, so the !! only throws for parcels written
        // some other way.
        url = parcel.readString()!!
    }

    fun setUrl(url: String) {
        this.url = url
    }

    override fun getUrl(): String {
        return url
    }

    override fun getBounds(): Rect {
        return mBounds
    }

    override fun getVideoUrl(): String {
        return videoUrl
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android reads
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<ImageViewInfo> {
        override fun createFromParcel(parcel: Parcel): ImageViewInfo {
            return ImageViewInfo(parcel)
        }
        override fun newArray(size: Int): Array<ImageViewInfo?> {
            return arrayOfNulls(size)
        }
    }
}
