/*
 * Realm object that stores a book's name, author, image URL and web URL, with the book name as the
 * primary key.
 */
package com.norronex.reader.pdf.book.ebookreader.RealmDbClasses;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CurrentListenRealm extends RealmObject {
    /**
     * Because bookName is the primary key, only one row per name can exist. copyToRealmOrUpdate
     * overwrites a row with the same name, while createObject with a duplicate name throws.
     */
    @PrimaryKey
    private String bookName;
    private String authorName;
    private String imageUrl;
    private String bookWebUrl;

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getBookWebUrl() {
        return bookWebUrl;
    }

    public void setBookWebUrl(String bookWebUrl) {
        this.bookWebUrl = bookWebUrl;
    }

}
