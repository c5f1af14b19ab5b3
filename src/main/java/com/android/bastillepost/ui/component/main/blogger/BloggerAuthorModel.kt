/*
 * Holds one author's id, name, avatar and description, readable from JSON through a
 * Moshi-generated adapter and passable between screens as a Parcelable. The parcel constructor
 * reads the four fields in exactly the order writeToParcel writes them, so both must change
 * together.
 */
package com.android.bastillepost.ui.component.main.blogger

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BloggerAuthorModel(
    val id: Int = 0,
    val name: String = "",
    val avatar: String = "",
    val description: String = ""
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android parcel machinery finds it as the static creator field.
     */
    companion object CREATOR : Parcelable.Creator<BloggerAuthorModel> {
        override fun createFromParcel(parcel: Parcel): BloggerAuthorModel {
            return BloggerAuthorModel(parcel)
        }

        override fun newArray(size: Int): Array<BloggerAuthorModel?> {
            return arrayOfNulls(size)
        }
    }
}
