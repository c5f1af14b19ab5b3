/*
 * Moves the daily, weekly and monthly article lists, with the ad map, optional popup ad and GA
 * info, through a Parcel. writeToParcel emits each list as its size followed by its items, then
 * the three single objects. Creator.createFromParcel consumes the same sequence, so the field
 * order in both methods has to match.
 */
package com.android.bastillepost.data.dto.article

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class HotData(
    val dailyPosts: ArrayList<Article>,
    val weeklyPosts: ArrayList<Article>,
    val monthlyPosts: ArrayList<Article>,
    val adMap: AdMap,
    val popupAD: PopupAD?,
    val gaInfo: GAInfo
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotData> = Creator()
    }

    class Creator : Parcelable.Creator<HotData> {
        override fun createFromParcel(parcel: Parcel): HotData {
            // The leading int is the number of daily articles to read. A value of 0 yields an
            // empty list and moves straight on to the weekly count.
            val dailyPostsSize = parcel.readInt()
            val dailyPosts = ArrayList<Article>(dailyPostsSize).apply {
                for (i in 0 until dailyPostsSize) {
                    // A null entry triggers a NullPointerException here, since the list type does
                    // not allow nulls.
                    add(parcel.readParcelable(HotData::class.java.classLoader)!!)
                }
            }

            val weeklyPostsSize = parcel.readInt()
            val weeklyPosts = ArrayList<Article>(weeklyPostsSize).apply {
                for (i in 0 until weeklyPostsSize) {
                    add(parcel.readParcelable(HotData::class.java.classLoader)!!)
                }
            }

            val monthlyPostsSize = parcel.readInt()
            val monthlyPosts = ArrayList<Article>(monthlyPostsSize).apply {
                for (i in 0 until monthlyPostsSize) {
                    add(parcel.readParcelable(HotData::class.java.classLoader)!!)
                }
            }

            val adMap = parcel.readParcelable<AdMap>(HotData::class.java.classLoader)
            // Only popupAD may come back null. adMap and gaInfo are forced non-null when the
            // object is constructed.
            val popupAD = parcel.readParcelable<PopupAD>(HotData::class.java.classLoader)
            val gaInfo = parcel.readParcelable<GAInfo>(HotData::class.java.classLoader)

            return HotData(
                dailyPosts,
                weeklyPosts,
                monthlyPosts,
                adMap!!,
                popupAD,
                gaInfo!!
            )
        }

        override fun newArray(size: Int): Array<HotData?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order below (three sized lists, then adMap, popupAD, gaInfo) is the exact
        // sequence the Creator expects.
        parcel.writeInt(dailyPosts.size)
        for (post in dailyPosts) {
            parcel.writeParcelable(post, flags)
        }

        parcel.writeInt(weeklyPosts.size)
        for (post in weeklyPosts) {
            parcel.writeParcelable(post, flags)
        }

        parcel.writeInt(monthlyPosts.size)
        for (post in monthlyPosts) {
            parcel.writeParcelable(post, flags)
        }

        parcel.writeParcelable(adMap, flags)
        // popupAD may be null, and writeParcelable records that so the reader can restore it.
        parcel.writeParcelable(popupAD, flags)
        parcel.writeParcelable(gaInfo, flags)
    }
}
