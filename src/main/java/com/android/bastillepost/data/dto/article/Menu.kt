/*
 * A menu entry that a Moshi-generated adapter builds from JSON and that also passes through
 * Parcels. writeToParcel and the Creator handle the seven fields in one fixed order.
 */
package com.android.bastillepost.data.dto.article

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi codegen create the JSON adapter for this class.
 */
@JsonClass(generateAdapter = true)
data class Menu(
    val id: Int,
    val type: String,
    val url: String,
    val icon: String,
    val name: String,
    val color: String,
    var isChecked: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Menu> = Creator()
    }

    class Creator : Parcelable.Creator<Menu> {
        override fun createFromParcel(parcel: Parcel): Menu {
            // Arguments are read in the order writeToParcel wrote them. Each string uses !!, so a
            // null string in the parcel throws.
            return Menu(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Menu?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(type)
        parcel.writeString(url)
        parcel.writeString(icon)
        parcel.writeString(name)
        parcel.writeString(color)
        // The Boolean is stored as an int: true writes 1, and any nonzero value reads back as
        // true.
        parcel.writeInt(if (isChecked) 1 else 0)
    }
}
