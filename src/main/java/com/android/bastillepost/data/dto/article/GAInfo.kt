/*
 * Carries three mutable strings (title, section and source) as a Parcelable. They are written and
 * read back in that same order, with each defaulting to empty.
 */
package com.android.bastillepost.data.dto.article

import android.os.Parcel
import android.os.Parcelable

data class GAInfo(
        var title: String = "",
        var section: String = "",
        var source: String = ""

) : Parcelable {
    override fun describeContents(): Int {
        return 0

    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(section)
        out.writeString(source)
    }

    companion object CREATOR : Parcelable.Creator<GAInfo> {
        override fun createFromParcel(parcel: Parcel): GAInfo {
            // The !! throws NullPointerException if the parcel holds a null string in any of the
            // three positions.
            return GAInfo(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GAInfo?> {
            return arrayOfNulls(size)
        }
    }


}
