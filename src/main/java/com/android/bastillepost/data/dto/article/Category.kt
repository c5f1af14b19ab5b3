/*
 * Parcelable holder for a category name and colour, both nullable. The Parcel constructor reads
 * the two strings back in the order writeToParcel writes them, so a null field comes back null,
 * and CREATOR rebuilds instances from a Parcel.
 */
package com.android.bastillepost.data.dto.article

import android.os.Parcel
import android.os.Parcelable

/**
 * color comes without the leading "#".
 */
data class Category(
    val name: String? = "",
    val color: String? = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(color)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category = Category(parcel)

        override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
    }
}
