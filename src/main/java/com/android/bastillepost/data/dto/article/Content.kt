package com.android.bastillepost.data.dto.article

import android.os.Parcel
import android.os.Parcelable

/**
 * One block of an article body; t names the kind ("p", "img", "ad", "html", "web", "gallery",
 * "youtube") and v holds its text, URL or id.
 */
data class Content(
    val t: String = "",
    val v: String = "",
    val caption: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val type: String = "",
    val unitId: String = "",
    val appW: Int = 0,
    val appH: Int = 0,
    val imgWithTexts: ArrayList<Atlas> = ArrayList()
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them; the atlas list is its size followed by
     * each element inline.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt().let { size ->
            ArrayList<Atlas>(size).apply { repeat(size) { add(Atlas.CREATOR.createFromParcel(parcel)) } }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(t)
        parcel.writeString(v)
        parcel.writeString(caption)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeString(type)
        parcel.writeString(unitId)
        parcel.writeInt(appW)
        parcel.writeInt(appH)
        parcel.writeInt(imgWithTexts.size)
        imgWithTexts.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Content> {
        override fun createFromParcel(parcel: Parcel): Content = Content(parcel)

        override fun newArray(size: Int): Array<Content?> = arrayOfNulls(size)
    }
}
