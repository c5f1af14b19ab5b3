/*
 * Wraps a list of Menu items for Parcel transfer by writing the count followed by each menu's own
 * fields inline.
 */
package com.android.bastillepost.data.dto.article

import android.os.Parcel
import android.os.Parcelable

data class TopMenu(
    val menus: ArrayList<Menu>
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TopMenu> {
            override fun createFromParcel(parcel: Parcel): TopMenu {
                val menuSize = parcel.readInt()
                val menus = arrayListOf<Menu>()
                repeat(menuSize) {
                    // Reads one Menu for each counted entry, and relies on Menu.CREATOR consuming
                    // exactly what Menu.writeToParcel wrote, since nothing separates the entries.
                    menus.add(Menu.CREATOR.createFromParcel(parcel))
                }
                return TopMenu(
                    menus = menus
                )
            }
            override fun newArray(size: Int): Array<TopMenu?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(menus.size)
        menus.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}
