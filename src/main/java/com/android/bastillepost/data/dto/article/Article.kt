/*
 * Carries one article's data, with defaults, across a Parcel. writeToParcel writes the fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order, so the two must change together. Category, nextPost and author are written inline after a
 * 1 or 0 presence flag, and the two lists as a count followed by their elements. The other
 * optional objects go through writeParcelable. Because recommendPosts and nextPost hold Articles,
 * one parcel nests the full layout of each related article.
 */
package com.android.bastillepost.data.dto.article

import android.os.Parcel
import android.os.Parcelable

data class Article(
    val id: Int = 0,
    val type: String? = "",
    val authorId: Int = 0,
    val title: String = "",
    val name: String = "",
    val publishedAt: String? = "",
    val updatedAt: String? = "",
    val featureImage: String? = "",
    val videoUrl: String? = "",
    val category: Category? = null,
    val contents: ArrayList<Content> = ArrayList(),
    val recommendPosts: ArrayList<Article> = ArrayList(),
    val nextPost: Article? = null,
    val author: Author? = null,
    val ad: AdBox? = null,
    val keywords: ArrayList<String>? = null,
    val adMap: FixedAdMap? = null,
    val voteUrl: String? = null,
    val fbCommentHtml: String? = null,
    var popupAD: PopupAD? = null,
    val universalUrl: String? = ""
) : Parcelable {
    /**
     * Each read consumes the next value that writeToParcel wrote. For a null category the flag 0
     * is read and no Category is built, so the next int is taken as the contents count.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) Category.CREATOR.createFromParcel(parcel) else null,
        // list elements are written directly after the size, without a presence flag
        parcel.readInt().let { size ->
            ArrayList<Content>(size).apply { repeat(size) { add(Content.CREATOR.createFromParcel(parcel)) } }
        },
        parcel.readInt().let { size ->
            ArrayList<Article>(size).apply { repeat(size) { add(Article.CREATOR.createFromParcel(parcel)) } }
        },
        if (parcel.readInt() != 0) Article.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) Author.CREATOR.createFromParcel(parcel) else null,
        parcel.readParcelable(Article::class.java.classLoader),
        parcel.createStringArrayList(),
        parcel.readParcelable(Article::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(Article::class.java.classLoader),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(type)
        parcel.writeInt(authorId)
        parcel.writeString(title)
        parcel.writeString(name)
        parcel.writeString(publishedAt)
        parcel.writeString(updatedAt)
        parcel.writeString(featureImage)
        parcel.writeString(videoUrl)
        // The category is written with its own writeToParcel rather than writeParcelable, so no
        // class name comes before it and the reader must call Category.CREATOR directly.
        category?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run{
            parcel.writeInt(0)
        }
        // Two contents give the int 2, followed by two Content bodies back to back.
        parcel.writeInt(contents.size)
        contents.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(recommendPosts.size)
        // Each related article writes its own full layout here, including its own recommendations
        // and next post.
        recommendPosts.forEach {
            it.writeToParcel(parcel, flags)
        }
        nextPost?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        author?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel,flags)
        } ?: run {
            parcel.writeInt(0)
        }
        // writeParcelable records the class name and handles null itself, so the reader uses
        // readParcelable with this class loader instead of a presence flag.
        parcel.writeParcelable(ad, flags)
        parcel.writeStringList(keywords)
        parcel.writeParcelable(adMap, flags)
        parcel.writeString(voteUrl)
        parcel.writeString(fbCommentHtml)
        parcel.writeParcelable(popupAD, flags)
        parcel.writeString(universalUrl)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android runtime looks it
         * up.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<Article> {
            override fun createFromParcel(parcel: Parcel): Article {
                return Article(parcel)
            }

            override fun newArray(size: Int): Array<Article?> {
                return arrayOfNulls(size)
            }
        }
    }
}
