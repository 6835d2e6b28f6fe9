/*
 * Plain data holder for one book entry, keeping id, title, image, link, pages, year, size and hits
 * as strings exactly as given. Implementing Serializable lets a whole instance be put into an
 * Intent extra or Bundle and passed between screens. No field is parsed or checked, so empty or
 * null values pass through unchanged.
 */
package com.norronex.reader.pdf.book.ebookreader.models;

import java.io.Serializable;

public class BookModel implements Serializable {
    private String bookId;
    private String bookTitle;
    private String bookImage;
    private String bookLink;
    /**
     * Pages, size and hits are text, so a value such as "12 MB" is kept as received. Callers must
     * parse these fields themselves if they need numbers.
     */
    private String bookPages;
    private String bookYear;
    private String bookSize;
    private String bookHits;

    /**
     * The empty constructor lets an instance start blank and be filled through the setters.
     */
    public BookModel() {
    }

    /**
     * Arguments are assigned in declaration order, so swapping two string arguments compiles
     * without error and silently stores the values in the wrong fields.
     */
    public BookModel(String bookId, String bookTitle, String bookImage, String bookLink, String bookPages, String bookYear, String bookSize, String bookHits) {
        this.bookId = bookId;
        this.bookTitle = bookTitle;
        this.bookImage = bookImage;
        this.bookLink = bookLink;
        this.bookPages = bookPages;
        this.bookYear = bookYear;
        this.bookSize = bookSize;
        this.bookHits = bookHits;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookTitle() {
        return bookTitle;
    }

    public void setBookTitle(String bookTitle) {
        this.bookTitle = bookTitle;
    }

    public String getBookImage() {
        return bookImage;
    }

    public void setBookImage(String bookImage) {
        this.bookImage = bookImage;
    }

    public String getBookLink() {
        return bookLink;
    }

    public void setBookLink(String bookLink) {
        this.bookLink = bookLink;
    }

    public String getBookPages() {
        return bookPages;
    }

    public void setBookPages(String bookPages) {
        this.bookPages = bookPages;
    }

    public String getbookAuthor() {
        return bookYear;
    }

    public void setbookAuthor(String bookYear) {
        this.bookYear = bookYear;
    }

    public String getBookSize() {
        return bookSize;
    }

    public void setBookSize(String bookSize) {
        this.bookSize = bookSize;
    }

    public String getBookHits() {
        return bookHits;
    }

    public void setBookHits(String bookHits) {
        this.bookHits = bookHits;
    }
}
