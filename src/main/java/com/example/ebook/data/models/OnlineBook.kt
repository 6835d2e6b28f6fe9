/*
 * Holds one online book record and makes it Parcelable by writing an optional id behind a presence
 * flag, followed by nine strings. createFromParcel must read them in exactly the writeToParcel
 * order. Because every field after id is a String, swapping two writes would not fail; it would
 * silently exchange those two values.
 */
package com.example.ebook.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class OnlineBook(
    var id: Int? = null,
    var idnum: String,
    var type: String? = null,
    var issueDate: String? = null,
    var title: String,
    var language: String? = null,
    var author: String? = null,
    var subject: String? = null,
    var locc: String? = null,
    var shelves: String? = null
):Parcelable{
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // presence flag, followed by the id when it is set
        val id = this.id
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        // Nullable fields such as type or shelves are written as they are; writeString accepts
        // null, and readString gives it back as null.
        out.writeString(idnum)
        out.writeString(type)
        out.writeString(issueDate)
        out.writeString(title)
        out.writeString(language)
        out.writeString(author)
        out.writeString(subject)
        out.writeString(locc)
        out.writeString(shelves)
    }

    companion object CREATOR : Parcelable.Creator<OnlineBook> {
        override fun createFromParcel(parcel: Parcel): OnlineBook {
            // A flag of 0 means no id follows; any other flag value means the next int is the id.
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            val idnum = parcel.readString()
            val type = parcel.readString()
            val issueDate = parcel.readString()
            val title = parcel.readString()
            val language = parcel.readString()
            val author = parcel.readString()
            val subject = parcel.readString()
            val locc = parcel.readString()
            val shelves = parcel.readString()

            // Only idnum and title are asserted non-null, and a null in either throws
            // NullPointerException. The other strings may come back null.
            return OnlineBook(
                id,
                idnum!!,
                type,
                issueDate,
                title!!,
                language,
                author,
                subject,
                locc,
                shelves
            )
        }

        /**
         * Every slot starts as null until the caller fills it.
         */
        override fun newArray(size: Int): Array<OnlineBook?> {
            return arrayOfNulls(size)
        }
    }


}
