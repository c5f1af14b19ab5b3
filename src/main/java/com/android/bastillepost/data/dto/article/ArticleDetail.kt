/*
 * Wraps an article with an optional popup ad and analytics info so the whole bundle can cross a
 * Parcel. Every nested object goes through writeParcelable and is read back in the same order.
 */
package com.android.bastillepost.data.dto.article

import android.os.Parcel
import android.os.Parcelable

data class ArticleDetail(
    val id: Int,
    val post: Article,
    val popupAD: PopupAD?,
    val gaInfo: GAInfo?
) : Parcelable {
    /**
     * The post read asserts non-null because writeToParcel always writes the non-null post right
     * after the id.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readParcelable(ArticleDetail::class.java.classLoader)!!,
        parcel.readParcelable(ArticleDetail::class.java.classLoader),
        parcel.readParcelable(ArticleDetail::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeParcelable(post, flags)
        parcel.writeParcelable(popupAD, flags)
        parcel.writeParcelable(gaInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ArticleDetail> {
        override fun createFromParcel(parcel: Parcel): ArticleDetail {
            return ArticleDetail(parcel)
        }

        override fun newArray(size: Int): Array<ArticleDetail?> {
            return arrayOfNulls(size)
        }
    }


}
