/*
 * Pairs a keyword id with its name and writes them to a Parcel as an int and then a string, which
 * createFromParcel reads back in the same order. SearchKeywords calls these two methods directly
 * to nest keywords without a type marker.
 */
package com.android.bastillepost.data.dto.article

import android.os.Parcel
import android.os.Parcelable

data class SearchKeyword(
    val id: Int = 0,
    val name: String = ""
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchKeyword> {
            override fun createFromParcel(parcel: Parcel): SearchKeyword {
                val id = parcel.readInt()
                val name = parcel.readString()!!
                return SearchKeyword(
                    id, name
                )
            }
            override fun newArray(size: Int): Array<SearchKeyword?> = arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
    }
}
