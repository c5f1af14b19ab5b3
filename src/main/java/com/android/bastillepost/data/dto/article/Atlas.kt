/*
 * Carries an atlas entry's five strings across Android parcels by writing them in a fixed order
 * that the parcel constructor reads back in the same order.
 */
package com.android.bastillepost.data.dto.article

import android.os.Parcel
import android.os.Parcelable

data class Atlas(
    val title: String = "",
    val caption: String = "",
    val img: String? = "",
    val html: String = "",
    val text: String = ""
) : Parcelable {
    /**
     * Only img may come back null; the other four reads are asserted non-null, matching their
     * non-null properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(caption)
        parcel.writeString(img)
        parcel.writeString(html)
        parcel.writeString(text)
    }

    /**
     * Always zero, because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Atlas> {
        override fun createFromParcel(parcel: Parcel): Atlas = Atlas(parcel)

        override fun newArray(size: Int): Array<Atlas?> = arrayOfNulls(size)
    }
}
