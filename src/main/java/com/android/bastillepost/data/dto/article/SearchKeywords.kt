/*
 * Wraps a list of SearchKeyword entries for Parcel transfer by writing a count and then each
 * keyword's own fields inline.
 */
package com.android.bastillepost.data.dto.article

import android.os.Parcel
import android.os.Parcelable

data class SearchKeywords (
    val keywords: ArrayList<SearchKeyword>
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchKeywords> {
            override fun createFromParcel(parcel: Parcel): SearchKeywords {
                val keywordsSize = parcel.readInt()
                val keywords = arrayListOf<SearchKeyword>()
                repeat(keywordsSize) {
                    // No class name is stored for each entry, so every call must consume exactly
                    // the int and string that SearchKeyword.writeToParcel wrote, or the later
                    // entries are read from the wrong offset.
                    keywords.add(SearchKeyword.CREATOR.createFromParcel(parcel))
                }
                return SearchKeywords(
                    keywords = keywords
                )
            }
            override fun newArray(size: Int): Array<SearchKeywords?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(keywords.size)
        keywords.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}
