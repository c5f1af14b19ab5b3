/*
 * Packs one page of an author's posts into a parcel as page, user id, post count and then each
 * post. The parcel constructor reads that same sequence back into a new list.
 */
package com.android.bastillepost.data.dto.article

import android.os.Parcel
import android.os.Parcelable

data class AuthorArticleData(
    val page: Int,
    val userId: Int,
    val posts: ArrayList<Article>,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        ArrayList<Article>().apply {
            // The count bounds the loop. With 2 posts it reads 2, then reads parcelables at i = 0
            // and 1. A count of 0 leaves the list empty.
            parcel.readInt().let {
                var i = 0
                while (i < it) {
                    add(parcel.readParcelable<Article>(AuthorArticleData::class.java.classLoader)!!)
                    i++
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(page)
        parcel.writeInt(userId)
        parcel.writeInt(posts.size)
        for (article in posts) parcel.writeParcelable(article, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AuthorArticleData> {
        override fun createFromParcel(parcel: Parcel): AuthorArticleData =
            AuthorArticleData(parcel)

        override fun newArray(size: Int): Array<AuthorArticleData?> =
            arrayOfNulls(size)
    }
}
