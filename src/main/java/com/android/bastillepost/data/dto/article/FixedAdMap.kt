/*
 * Groups up to four fixed ad slots, each an optional AdBox, and makes the group Parcelable. Each
 * slot is written as an int flag followed, when present, by the box's own fields. createFromParcel
 * reads each flag and, if the box is present, hands the same parcel to AdBox.CREATOR. Both sides
 * must visit the slots in the order 0 to 3, or later boxes would be read from the wrong bytes.
 */
package com.android.bastillepost.data.dto.article

import android.os.Parcel
import android.os.Parcelable

data class FixedAdMap(
        var fix_box_0: AdBox? = null,
        var fix_box_1: AdBox? = null,
        var fix_box_2: AdBox? = null,
        var fix_box_3: AdBox? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Each box is preceded by a presence flag: 0 when null, 1 when written.
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (fix_box_0 == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The box writes its fields directly into this parcel, so no class name is stored and
            // the reader must call AdBox.CREATOR itself.
            fix_box_0?.writeToParcel(out, flags)
        }

        if (fix_box_1 == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            fix_box_1?.writeToParcel(out, flags)
        }

        if (fix_box_2 == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            fix_box_2?.writeToParcel(out, flags)
        }

        if (fix_box_3 == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            fix_box_3?.writeToParcel(out, flags)
        }

    }

    companion object CREATOR : Parcelable.Creator<FixedAdMap> {
        override fun createFromParcel(parcel: Parcel): FixedAdMap {
            // Kotlin evaluates arguments left to right, so each flag is read just before its own
            // box, matching the write order. Any nonzero flag counts as present.
            return FixedAdMap(
                    if (parcel.readInt() == 0) null else AdBox.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else AdBox.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else AdBox.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else AdBox.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<FixedAdMap?> {
            return arrayOfNulls(size)
        }
    }


}
