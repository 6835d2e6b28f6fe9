/*
 * Declares a data record for a book file, holding its path, metadata and flags, which Android can
 * pass between components as a Parcelable.
 */
package com.example.ebook.data.room

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class BookInfo(
    val id: Int? = null,
    var path: String,
    var name: String,
    var author: String,
    var cover: String?,
    var extension: String,
    var size: Int,
    var percentage: Int,
    var fav: Boolean,
    var later: Boolean,
    val date: String,
    val readNow: String?,
    val max: Int,
) : Parcelable
