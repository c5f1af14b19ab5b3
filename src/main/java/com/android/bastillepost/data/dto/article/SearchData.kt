/*
 * Holds one search result page with its keyword, the matched articles, a total count and a GAInfo
 * object, and copies them to and from a Parcel by hand. Posts go out as a count followed by each
 * article as a Parcelable. Reading loops over that count before it reads total and gaInfo, so the
 * steps in both methods must stay in the same order.
 */
package com.android.bastillepost.data.dto.article

import android.os.Parcel
import android.os.Parcelable

data class SearchData(
    val keyword: String,
    val posts: ArrayList<Article>,
    val total: Int,
    val gaInfo: GAInfo
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchData> {
            override fun createFromParcel(parcel: Parcel): SearchData {
                val keyword = parcel.readString()!!
                val postsSize = parcel.readInt()
                // Null entries are kept as they were written
                val posts = ArrayList<Article?>()
                repeat(postsSize) {
                    posts.add(parcel.readParcelable(SearchData::class.java.classLoader))
                }
                val total = parcel.readInt()
                // gaInfo is written last, so it can be read only after every post has been
                // consumed, and a null result throws here.
                val gaInfo = parcel.readParcelable<GAInfo>(SearchData::class.java.classLoader)!!
                @Suppress("UNCHECKED_CAST")
                return SearchData(
                    keyword, posts as ArrayList<Article>, total, gaInfo
                )
            }
            override fun newArray(size: Int): Array<SearchData?> = arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(keyword)
        dest.writeInt(posts.size)
        posts.forEach {
            dest.writeParcelable(it, flags)
        }
        dest.writeInt(total)
        dest.writeParcelable(gaInfo, flags)
    }
}
