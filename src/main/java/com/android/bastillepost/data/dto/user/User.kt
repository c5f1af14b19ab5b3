package com.android.bastillepost.data.dto.user

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * The JSON key "id" is read into userId; token keeps its own name as key.
 */
@Parcelize
data class User(
    @SerializedName("id")
    var userId: String = "",
    val token: String
) : Parcelable
