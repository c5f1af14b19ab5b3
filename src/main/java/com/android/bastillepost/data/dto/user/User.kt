/*
 * Defines the user record that is read from login JSON (whose "id" field maps to userId), stored
 * as a Room row in fav_user keyed by user_id, and passed between Android components as a
 * Parcelable.
 */
package com.android.bastillepost.data.dto.user

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = "fav_user")
data class User(
    @PrimaryKey
    @ColumnInfo(name = "user_id")
    @SerializedName("id")
    var userId: String = "",
    val token: String
) : Parcelable {
    // Hand-written like the other DTOs: the parcelize compiler plugin needs Gradle's compiler.
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userId)
        out.writeString(token)
    }

    companion object CREATOR : Parcelable.Creator<User> {
        /**
         * Reads the strings back in the order writeToParcel wrote them, userId then token; a null
         * in either slot throws.
         */
        override fun createFromParcel(parcel: Parcel): User = User(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }
}
