package app.pdf;

import com.itextpdf.text.exceptions.BadPasswordException;
import com.itextpdf.text.pdf.PdfReader;

import java.io.IOException;

import exceptions.PdfPasswordException;

/**
 * A PDF file opened with an optional password. Opening reads the document's structure and closes
 * the file again; a document that needs another password throws PdfPasswordException.
 */
public final class PdfDocument2 {
    public final int pageCount;

    public PdfDocument2(String path, byte[] password) throws IOException {
        PdfReader reader;
        try {
            reader = new PdfReader(path, password);
        } catch (BadPasswordException e) {
            throw new PdfPasswordException(e.getMessage());
        }
        try {
            pageCount = reader.getNumberOfPages();
        } finally {
            reader.close();
        }
    }
}
