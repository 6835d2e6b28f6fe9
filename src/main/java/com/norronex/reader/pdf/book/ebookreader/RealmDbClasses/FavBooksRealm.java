package com.norronex.reader.pdf.book.ebookreader.RealmDbClasses;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm object for a book entry with name, author, image URL and web URL, identified by its name.
 */
public class FavBooksRealm extends RealmObject {

    /**
     * The primary key lets only one row exist per book name. copyToRealmOrUpdate overwrites an
     * existing row, while createObject with a taken name throws.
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
