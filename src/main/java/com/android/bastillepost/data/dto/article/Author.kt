/*
 * Carries an author's id, name, avatar and description across Android parcels. writeToParcel emits
 * one int and then three strings, and the parcel constructor must consume them in exactly that
 * sequence.
 */
package com.android.bastillepost.data.dto.article

import android.os.Parcel
import android.os.Parcelable

data class Author(
    val id: Int = 0,
    val name: String = "",
    val avatar: String? = "",
    val description: String? = "",
) : Parcelable {
    /**
     * Avatar and description stay nullable on read, while name is asserted non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeString(description)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Author> {
        override fun createFromParcel(parcel: Parcel): Author = Author(parcel)

        override fun newArray(size: Int): Array<Author?> = arrayOfNulls(size)
    }
}
