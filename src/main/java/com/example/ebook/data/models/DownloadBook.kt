/*
 * Holds one downloaded book's record and lets it travel through a Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: the optional id, then path,
 * title, cover, author and downloadId.
 */
package com.example.ebook.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DownloadBook(
    var id: Int? = null,
    var path: String?,
    var title: String,
    var cover: String,
    var author: String,
    var downloadId:Long
):Parcelable{
    override fun describeContents(): Int = 0

    /**
     * For id = 5 the parcel starts with 1, 5; for id = null it starts with a single 0, which tells
     * the reader whether another int follows.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // presence flag, followed by the id when it is set
        val id = this.id
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(path)
        out.writeString(title)
        out.writeString(cover)
        out.writeString(author)
        out.writeLong(downloadId)
    }

    companion object CREATOR : Parcelable.Creator<DownloadBook> {
        override fun createFromParcel(parcel: Parcel): DownloadBook {
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            val path = parcel.readString()
            val title = parcel.readString()
            val cover = parcel.readString()
            val author = parcel.readString()
            val downloadId = parcel.readLong()
            // title, cover and author are non-null properties, so a parcel holding null for any of
            // them throws NullPointerException here; path may come back null.
            return DownloadBook(id, path,title!!,cover!!,author!!,downloadId)
        }

        override fun newArray(size: Int): Array<DownloadBook?> {
            return arrayOfNulls(size)
        }
    }

}
