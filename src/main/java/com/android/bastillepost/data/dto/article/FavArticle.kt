/*
 * Stores a favourited article as a row in the Room table fav_article and also carries it between
 * Android components as a Parcelable. The id property maps to the column recyclableId, which is
 * why the primary key list names that column. When no type is given, the row gets
 * ARTICLE_TYPE_FAV.
 */
package com.android.bastillepost.data.dto.article

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.android.bastillepost.constants.ARTICLE_TYPE_FAV

/**
 * A row is identified by the pair (recyclableId, type); abnormalId is kept only in the database,
 * not in the parcel.
 */
@Entity(tableName = "fav_article", primaryKeys = ["recyclableId", "type"])
data class FavArticle(
        @ColumnInfo(name = "recyclableId")
        var id: Int = 0,
        var type: Int = ARTICLE_TYPE_FAV,
        val title: String = "",
        val featureImage: String = ""

) : Parcelable {
    @ColumnInfo(name = "abnormal_id")
    var abnormalId: String = ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeInt(id)
        out.writeInt(type)
        out.writeString(title)
        out.writeString(featureImage)

    }


    companion object CREATOR : Parcelable.Creator<FavArticle> {
        override fun createFromParcel(parcel: Parcel): FavArticle {
            // Argument order mirrors writeToParcel: id, type, title, featureImage. Because id and
            // type are both Int, swapping either side would silently exchange the values rather
            // than fail.
            return FavArticle(parcel.readInt(), parcel.readInt(), parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FavArticle?> {
            return arrayOfNulls(size)
        }
    }


}
