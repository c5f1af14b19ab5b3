/*
 * Carries the home screen's four article lists, an ad map, an optional popup ad and GA info across
 * an Android Parcel. writeToParcel writes each list as an int count followed by that many
 * parcelables, then the three single objects. Creator.createFromParcel reads them back in exactly
 * that order, so both methods must change together or every later field is misread.
 */
package com.android.bastillepost.data.dto.article

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class HomeData(
    val bannerPosts: ArrayList<Article>,
    val featurePosts: ArrayList<Article>,
    val bloggerPosts: ArrayList<Article>,
    val featureCategoryPosts: ArrayList<Article>,
    val adMap: AdMap,
    val popupAD: PopupAD?,
    val gaInfo: GAInfo
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeData> = Creator()
    }

    class Creator : Parcelable.Creator<HomeData> {
        override fun createFromParcel(parcel: Parcel): HomeData {
            // The count tells how many parcelables belong to this list. For example, a count of 3
            // consumes the next three entries as banner posts before the featurePosts count is
            // read.
            val bannerPostsSize = parcel.readInt()
            val bannerPosts = ArrayList<Article>(bannerPostsSize).apply {
                for (i in 0 until bannerPostsSize) {
                    // The !! throws a NullPointerException if a null entry comes back, because the
                    // lists hold only non-null Articles.
                    add(parcel.readParcelable(HomeData::class.java.classLoader)!!)
                }
            }

            val featurePostsSize = parcel.readInt()
            val featurePosts = ArrayList<Article>(featurePostsSize).apply {
                for (i in 0 until featurePostsSize) {
                    add(parcel.readParcelable(HomeData::class.java.classLoader)!!)
                }
            }

            val bloggerPostsSize = parcel.readInt()
            val bloggerPosts = ArrayList<Article>(bloggerPostsSize).apply {
                for (i in 0 until bloggerPostsSize) {
                    add(parcel.readParcelable(HomeData::class.java.classLoader)!!)
                }
            }

            val featureCategoryPostsSize = parcel.readInt()
            val featureCategoryPosts = ArrayList<Article>(featureCategoryPostsSize).apply {
                for (i in 0 until featureCategoryPostsSize) {
                    add(parcel.readParcelable(HomeData::class.java.classLoader)!!)
                }
            }

            // These three reads must stay in the same order as the last three writes in
            // writeToParcel.
            val adMap = parcel.readParcelable<AdMap>(HomeData::class.java.classLoader)
            // popupAD is nullable, so unlike adMap and gaInfo it gets no !!: a null written by
            // writeParcelable reads back as null.
            val popupAD = parcel.readParcelable<PopupAD>(HomeData::class.java.classLoader)
            val gaInfo = parcel.readParcelable<GAInfo>(HomeData::class.java.classLoader)

            return HomeData(
                bannerPosts,
                featurePosts,
                bloggerPosts,
                featureCategoryPosts,
                adMap!!,
                popupAD,
                gaInfo!!
            )
        }


        override fun newArray(size: Int): Array<HomeData?> = arrayOfNulls(size)
    }

    /**
     * Returning 0 declares that no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each list is prefixed with its size so the reader knows where it ends; an empty list
        // writes just 0.
        parcel.writeInt(bannerPosts.size)
        for (post in bannerPosts) {
            parcel.writeParcelable(post, flags)
        }

        parcel.writeInt(featurePosts.size)
        for (post in featurePosts) {
            parcel.writeParcelable(post, flags)
        }

        parcel.writeInt(bloggerPosts.size)
        for (post in bloggerPosts) {
            parcel.writeParcelable(post, flags)
        }

        parcel.writeInt(featureCategoryPosts.size)
        for (post in featureCategoryPosts) {
            parcel.writeParcelable(post, flags)
        }

        parcel.writeParcelable(adMap, flags)
        // A null popupAD is written as a null marker, which the Creator turns back into null.
        parcel.writeParcelable(popupAD, flags)
        parcel.writeParcelable(gaInfo, flags)
    }
}
