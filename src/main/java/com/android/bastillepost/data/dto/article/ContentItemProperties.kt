/*
 * Holds the display properties of one content item (media URL, ad URL, pixel width and height,
 * text content, tag and caption) and moves them between Android components as a Parcelable. Every
 * field defaults to an empty string or zero, so a partly filled item can still be written and read
 * back.
 */
package com.android.bastillepost.data.dto.article

import android.os.Parcel
import android.os.Parcelable

data class ContentItemProperties(
        val url: String = "",
        val adUrl: String = "",
        val width: Int = 0,
        val height: Int = 0,
        val content: String = "",
        val tag: String = "",
        val caption: String = ""

) : Parcelable {
    override fun describeContents(): Int {
        // Zero means the parcel carries no file descriptors.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeString(adUrl)
        out.writeInt(width)
        out.writeInt(height)
        out.writeString(content)
        out.writeString(tag)
        out.writeString(caption)
    }


    companion object CREATOR : Parcelable.Creator<ContentItemProperties> {
        override fun createFromParcel(parcel: Parcel): ContentItemProperties {
            // Reads in the exact order writeToParcel wrote: two strings, two ints, three strings.
            // The !! throws NullPointerException if any string slot holds null.
            return ContentItemProperties(parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readInt(), parcel.readString()!!
                    , parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ContentItemProperties?> {
            return arrayOfNulls(size)
        }
    }


}
