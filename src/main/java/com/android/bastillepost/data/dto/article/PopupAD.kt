/*
 * Carries a popup ad's type, unit id, nested size lists and frequency, and flattens them into a
 * Parcel by hand so it can be passed between Android components. writeToParcel and
 * createFromParcel must walk the fields in the same order, because a Parcel stores no field names.
 */
package com.android.bastillepost.data.dto.article

import android.os.Parcel
import android.os.Parcelable

data class PopupAD (
    var type: String = "",
    var unitId: String = "",
    var sizes: List<List<Int>>,
    var frequency: Int = 60
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PopupAD> {
            override fun createFromParcel(parcel: Parcel): PopupAD {
                // Throws if a null string comes back, which writeToParcel never produces because
                // type and unitId are non-null.
                val type = parcel.readString()!!
                val unitId = parcel.readString()!!
                val sizes = mutableListOf<List<Int>>()
                val sizeCount = parcel.readInt()
                repeat(sizeCount) {
                    val subListSize = parcel.readInt()
                    val subList = mutableListOf<Int>()
                    repeat(subListSize) {
                        subList.add(parcel.readInt())
                    }
                    sizes.add(subList)
                }
                val frequency = parcel.readInt()
                return PopupAD(
                    type, unitId, sizes, frequency
                )
            }
            override fun newArray(size: Int): Array<PopupAD?> = arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(unitId)

        // Each nested list is length-prefixed, so sizes [[1, 2], [3]] is written as 2, then 2, 1,
        // 2, then 1, 3.
        dest.writeInt(sizes.size)
        sizes.forEach {
            dest.writeInt(it.size)
            it.forEach { int ->
                dest.writeInt(int)
            }
        }
        dest.writeInt(frequency)
    }
}
