/*
 * Parcelable wrapper for one id string. The Parcel constructor reads back the single string that
 * writeToParcel writes.
 */
package com.android.bastillepost.data.dto.recipes

import android.os.Parcel
import android.os.Parcelable

data class RecipesItem(
    val id: String = ""
) : Parcelable {
    /**
     * The !! means a null string in the parcel throws NullPointerException here, not a default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RecipesItem> {
        override fun createFromParcel(parcel: Parcel): RecipesItem = RecipesItem(parcel)

        override fun newArray(size: Int): Array<RecipesItem?> = arrayOfNulls(size)
    }
}
