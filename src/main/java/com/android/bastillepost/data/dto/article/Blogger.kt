/*
 * Carries a blogger's id, name, avatar and uri across parcels as one int followed by three
 * strings.
 */
package com.android.bastillepost.data.dto.article

import android.os.Parcel
import android.os.Parcelable

data class Blogger(
    val id: Int,
    val name: String,
    val avatar: String,
    val uri: String
) : Parcelable {
    /**
     * All three strings are asserted non-null, so each field must have been written by
     * writeToParcel in this order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeString(uri)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Blogger> {
        override fun createFromParcel(parcel: Parcel): Blogger = Blogger(parcel)

        override fun newArray(size: Int): Array<Blogger?> = arrayOfNulls(size)
    }
}
