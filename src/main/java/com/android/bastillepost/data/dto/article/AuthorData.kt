/*
 * Bundles a user id with an Author and a GAInfo for parcel transfer, writing both nested objects
 * inline through their own writeToParcel.
 */
package com.android.bastillepost.data.dto.article

import android.os.Parcel
import android.os.Parcelable

data class AuthorData(
    val userId: Int,
    val author: Author,
    val gaInfo: GAInfo
) : Parcelable {
    /**
     * The nested objects are read straight through their CREATORs in the order they were written,
     * since no class name precedes them in the parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        Author.CREATOR.createFromParcel(parcel),
        GAInfo.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        author.writeToParcel(parcel, flags)
        gaInfo.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AuthorData> {
        override fun createFromParcel(parcel: Parcel): AuthorData = AuthorData(parcel)

        override fun newArray(size: Int): Array<AuthorData?> = arrayOfNulls(size)
    }
}
