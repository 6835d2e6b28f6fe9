/*
 * Realm object for a book, holding name, author, image URL and two separate links, bookUrl and
 * bookWebUrl. The name is the primary key.
 */
package com.norronex.reader.pdf.book.ebookreader.RealmDbClasses;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CurrentReadsRealm extends RealmObject {

    /**
     * As primary key, bookName must be unique in this table. Writing the same name again through
     * copyToRealmOrUpdate replaces the stored author and links.
     */
    @PrimaryKey
    private String bookName;
    private String authorName;
    private String imageUrl;
    private String bookUrl;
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

    public String getBookUrl() {
        return bookUrl;
    }

    public void setBookUrl(String bookUrl) {
        this.bookUrl = bookUrl;
    }

    public String getBookWebUrl() {
        return bookWebUrl;
    }

    public void setBookWebUrl(String bookWebUrl) {
        this.bookWebUrl = bookWebUrl;
    }

}
