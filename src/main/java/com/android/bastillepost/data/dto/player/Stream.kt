/*
 * Carries a media URI and its string header map through an Android Parcel. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order, and VideoItem reuses both to
 * nest streams inline.
 */
package com.android.bastillepost.data.dto.player

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class Stream(val uri: Uri, val headers: HashMap<String, String>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uri, flags)

        // The count goes first so the reader knows how many key/value pairs follow.
        dest.writeInt(headers.size)
        headers.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }
    }

    class Creator : Parcelable.Creator<Stream> {
        override fun createFromParcel(parcel: Parcel): Stream {
            val uri: Uri = parcel.readParcelable(Stream::class.java.classLoader)!!
            val headersSize = parcel.readInt()
            val headersHashMap = HashMap<String, String>(headersSize)
            for (i in 0 until headersSize) {
                // The key is read before the value, matching the write order, and a null string
                // read here throws a NullPointerException.
                headersHashMap[parcel.readString()!!] = parcel.readString()!!
            }
            return Stream(uri, headersHashMap)
        }

        override fun newArray(size: Int): Array<Stream?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * This is a static field because the Android framework looks up CREATOR by reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Stream> = Creator()
    }
}
