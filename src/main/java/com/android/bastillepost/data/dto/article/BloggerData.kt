/*
 * Packs a page number, a list of bloggers and a GAInfo into a parcel. Each blogger is written
 * inline after a size prefix, and the GAInfo is written last.
 */
package com.android.bastillepost.data.dto.article

import android.os.Parcel
import android.os.Parcelable

data class BloggerData(
    val page: Int,
    val bloggers: ArrayList<Blogger>,
    val gaInfo: GAInfo
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        ArrayList<Blogger>().apply {
            // The size prefix tells how many Blogger records follow. Each record is rebuilt by the
            // Blogger parcel constructor, so GAInfo is read only after all of them are consumed.
            val size = parcel.readInt()
            for (i in 0 until size)
                add(Blogger(parcel))
        },
        GAInfo.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(page)
        parcel.writeInt(bloggers.size)
        for (blogger in bloggers)
            blogger.writeToParcel(parcel, flags)
        gaInfo.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BloggerData> {
        override fun createFromParcel(parcel: Parcel): BloggerData = BloggerData(parcel)

        override fun newArray(size: Int): Array<BloggerData?> = arrayOfNulls(size)
    }
}
