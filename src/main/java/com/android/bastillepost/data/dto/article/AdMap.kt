/*
 * Holds up to 24 nullable AdBox slots and moves them between components as an Android Parcelable.
 * writeToParcel writes the slots in index order 0 through 23. The CREATOR's createFromParcel reads
 * them back in that same order, passing them by position into the constructor. Because nothing
 * labels the values, both sides must keep an identical slot count and order.
 */
package com.android.bastillepost.data.dto.article

import android.os.Parcel
import android.os.Parcelable

/**
 * Every slot defaults to null, so AdMap() is an empty map. Being a data class, equals, hashCode
 * and copy cover all 24 slots.
 */
data class AdMap(
    var mobile_box_0: AdBox? = null,
    var mobile_box_1: AdBox? = null,
    var mobile_box_2: AdBox? = null,
    var mobile_box_3: AdBox? = null,
    var mobile_box_4: AdBox? = null,
    var mobile_box_5: AdBox? = null,
    var mobile_box_6: AdBox? = null,
    var mobile_box_7: AdBox? = null,
    var mobile_box_8: AdBox? = null,
    var mobile_box_9: AdBox? = null,
    var mobile_box_10: AdBox? = null,
    var mobile_box_11: AdBox? = null,
    var mobile_box_12: AdBox? = null,
    var mobile_box_13: AdBox? = null,
    var mobile_box_14: AdBox? = null,
    var mobile_box_15: AdBox? = null,
    var mobile_box_16: AdBox? = null,
    var mobile_box_17: AdBox? = null,
    var mobile_box_18: AdBox? = null,
    var mobile_box_19: AdBox? = null,
    var mobile_box_20: AdBox? = null,
    var mobile_box_21: AdBox? = null,
    var mobile_box_22: AdBox? = null,
    var mobile_box_23: AdBox? = null
) : Parcelable {
    /**
     * Returning 0 declares that no slot's written contents carry special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Each slot is written even when it is null; Parcel records a null marker for it, so the
     * stream always holds 24 entries.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(mobile_box_0, flags)
        dest.writeParcelable(mobile_box_1, flags)
        dest.writeParcelable(mobile_box_2, flags)
        dest.writeParcelable(mobile_box_3, flags)
        dest.writeParcelable(mobile_box_4, flags)
        dest.writeParcelable(mobile_box_5, flags)
        dest.writeParcelable(mobile_box_6, flags)
        dest.writeParcelable(mobile_box_7, flags)
        dest.writeParcelable(mobile_box_8, flags)
        dest.writeParcelable(mobile_box_9, flags)
        dest.writeParcelable(mobile_box_10, flags)
        dest.writeParcelable(mobile_box_11, flags)
        dest.writeParcelable(mobile_box_12, flags)
        dest.writeParcelable(mobile_box_13, flags)
        dest.writeParcelable(mobile_box_14, flags)
        dest.writeParcelable(mobile_box_15, flags)
        dest.writeParcelable(mobile_box_16, flags)
        dest.writeParcelable(mobile_box_17, flags)
        dest.writeParcelable(mobile_box_18, flags)
        dest.writeParcelable(mobile_box_19, flags)
        dest.writeParcelable(mobile_box_20, flags)
        dest.writeParcelable(mobile_box_21, flags)
        dest.writeParcelable(mobile_box_22, flags)
        // Adding or reordering a slot here requires the same change in createFromParcel, or every
        // later value lands in the wrong slot.
        dest.writeParcelable(mobile_box_23, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdMap> {
            // The k-th read fills the k-th constructor argument, which mirrors the k-th write in
            // writeToParcel. A slot written as null reads back as null.
            override fun createFromParcel(source: Parcel): AdMap {
                // AdMap's class loader is used to resolve the AdBox class of each non-null slot
                // while reading.
                return AdMap(
                    source.readParcelable(AdMap::class.java.classLoader),
                    source.readParcelable(AdMap::class.java.classLoader),
                    source.readParcelable(AdMap::class.java.classLoader),
                    source.readParcelable(AdMap::class.java.classLoader),
                    source.readParcelable(AdMap::class.java.classLoader),
                    source.readParcelable(AdMap::class.java.classLoader),
                    source.readParcelable(AdMap::class.java.classLoader),
                    source.readParcelable(AdMap::class.java.classLoader),
                    source.readParcelable(AdMap::class.java.classLoader),
                    source.readParcelable(AdMap::class.java.classLoader),
                    source.readParcelable(AdMap::class.java.classLoader),
                    source.readParcelable(AdMap::class.java.classLoader),
                    source.readParcelable(AdMap::class.java.classLoader),
                    source.readParcelable(AdMap::class.java.classLoader),
                    source.readParcelable(AdMap::class.java.classLoader),
                    source.readParcelable(AdMap::class.java.classLoader),
                    source.readParcelable(AdMap::class.java.classLoader),
                    source.readParcelable(AdMap::class.java.classLoader),
                    source.readParcelable(AdMap::class.java.classLoader),
                    source.readParcelable(AdMap::class.java.classLoader),
                    source.readParcelable(AdMap::class.java.classLoader),
                    source.readParcelable(AdMap::class.java.classLoader),
                    source.readParcelable(AdMap::class.java.classLoader),
                    source.readParcelable(AdMap::class.java.classLoader)
                )
            }

            // Returns an array of the requested size with every element null, for Parcel to fill
            // when reading arrays of AdMap.
            override fun newArray(size: Int): Array<AdMap?> {
                return arrayOfNulls(size)
            }
        }
    }
}
