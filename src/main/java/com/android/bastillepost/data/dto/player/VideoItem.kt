/*
 * Bundles an id with its stream and subtitle lists so they can pass through a Parcel. Each child
 * is written inline through its own writeToParcel, with no type marker. The reader must therefore
 * call each child's CREATOR directly, in the same sequence as the writer.
 */
package com.android.bastillepost.data.dto.player

import android.os.Parcel
import android.os.Parcelable

data class VideoItem (val id: String, val streams: List<Stream>, val subtitles: List<Subtitle>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)

        // The layout is id, stream count, streams, subtitle count, subtitles. For example, two
        // streams and no subtitles gives id, 2, stream, stream, 0.
        dest.writeInt(streams.size)
        streams.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeInt(subtitles.size)
        subtitles.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<VideoItem> {
        override fun createFromParcel(parcel: Parcel): VideoItem {
            val id = parcel.readString()!!
            val streamsSize = parcel.readInt()
            val streamsList = ArrayList<Stream>(streamsSize)
            for (i in 0 until streamsSize) {
                // Each call consumes exactly one Stream's fields, leaving the parcel positioned at
                // the next item or at the subtitle count.
                streamsList.add(Stream.CREATOR.createFromParcel(parcel))
            }

            val subtitleSize = parcel.readInt()
            val subtitleList = ArrayList<Subtitle>(subtitleSize)
            for (i in 0 until subtitleSize) {
                subtitleList.add(Subtitle.CREATOR.createFromParcel(parcel))
            }

            return VideoItem(id, streamsList, subtitleList)
        }

        override fun newArray(size: Int): Array<VideoItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoItem> = Creator()
    }
}
