// Stand-in for pdfium-android's PdfDocument (its AAR is replaced here, see PdfiumCore): an open
// document, held as a PDFBox PDDocument, with its outline entries, metadata and links.
package com.shockwave.pdfium;

import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.util.ArrayList;
import java.util.List;

public class PdfDocument {
    PDDocument document;
    PDFRenderer renderer;
    ParcelFileDescriptor parcelFileDescriptor;

    PdfDocument(PDDocument document, ParcelFileDescriptor parcelFileDescriptor) {
        this.document = document;
        this.renderer = new PDFRenderer(document);
        this.parcelFileDescriptor = parcelFileDescriptor;
    }

    /** An entry of the document's outline (table of contents). */
    public static class Bookmark {
        private final List<Bookmark> children = new ArrayList<>();
        String title;
        long pageIdx;

        public List<Bookmark> getChildren() {
            return children;
        }

        public boolean hasChildren() {
            return !children.isEmpty();
        }

        public String getTitle() {
            return title;
        }

        public long getPageIdx() {
            return pageIdx;
        }
    }

    /** The document information dictionary. */
    public static class Meta {
        String title;
        String author;
        String subject;
        String keywords;
        String creator;
        String producer;
        String creationDate;
        String modDate;

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getSubject() {
            return subject;
        }

        public String getKeywords() {
            return keywords;
        }

        public String getCreator() {
            return creator;
        }

        public String getProducer() {
            return producer;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public String getModDate() {
            return modDate;
        }
    }

    /** A link area of a page: a page inside the document or a URI. */
    public static class Link {
        private final RectF bounds;
        private final Integer destPageIdx;
        private final String uri;

        public Link(RectF bounds, Integer destPageIdx, String uri) {
            this.bounds = bounds;
            this.destPageIdx = destPageIdx;
            this.uri = uri;
        }

        public Integer getDestPageIdx() {
            return destPageIdx;
        }

        public String getUri() {
            return uri;
        }

        public RectF getBounds() {
            return bounds;
        }
    }
}
