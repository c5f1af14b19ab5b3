/*
 * Describes a subtitle track (URI, MIME type, language and headers) and serializes it to a Parcel.
 * Fields are written as URI, mime, language, header count, then key/value pairs.
 * Creator.createFromParcel reads them back in exactly that order, so reordering one side alone
 * shifts every later field.
 */
package com.android.bastillepost.data.dto.player

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class Subtitle(
        val uri: Uri,
        val mime: String,
        val language: String,
        val headers: HashMap<String, String>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uri, flags)
        dest.writeString(mime)
        dest.writeString(language)

        // With two headers the sequence is 2, k1, v1, k2, v2, in map iteration order.
        dest.writeInt(headers.size)
        headers.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }
    }

    class Creator : Parcelable.Creator<Subtitle> {
        override fun createFromParcel(parcel: Parcel): Subtitle {
            val uri: Uri = parcel.readParcelable(Subtitle::class.java.classLoader)!!
            val mime = parcel.readString()
            val language = parcel.readString()
            val headersSize = parcel.readInt()
            val headersHashMap = HashMap<String, String>(headersSize)
            for (i in 0 until headersSize) {
                headersHashMap[parcel.readString()!!] = parcel.readString()!!
            }
            // A null mime or language read from the parcel fails here with a NullPointerException
            // instead of producing a partial Subtitle.
            return Subtitle(uri, mime!!, language!!, headersHashMap)
        }

        override fun newArray(size: Int): Array<Subtitle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Subtitle> = Creator()
    }
}
