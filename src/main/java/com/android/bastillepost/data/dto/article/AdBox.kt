/*
 * Holds the strings v, type and unitId and the ints appW and appH, and implements Parcelable by
 * hand so instances can be written to a Parcel and rebuilt from one.
 */
package com.android.bastillepost.data.dto.article

import android.os.Parcel
import android.os.Parcelable

data class AdBox(
        val v: String = "",
        var type: String = "",
        var unitId: String = "",
        var appW: Int = 0,
        var appH: Int = 0): Parcelable {

    /**
     * Write order must match the read order in createFromParcel, because a Parcel is read back in
     * sequence.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(v)
        out.writeString(type)
        out.writeString(unitId)
        out.writeInt(appW)
        out.writeInt(appH)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdBox> = Creator()
    }

    class Creator: Parcelable.Creator<AdBox> {
        override fun createFromParcel(parcel: Parcel) = AdBox(
                v = parcel.readString()!!,
                type = parcel.readString()!!,
                unitId = parcel.readString()!!,
                appW = parcel.readInt(),
                appH = parcel.readInt()
        )

        override fun newArray(size: Int): Array<AdBox?> = arrayOfNulls(size)
    }
}
