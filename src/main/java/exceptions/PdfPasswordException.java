package exceptions;

import java.io.IOException;

/**
 * Thrown when a PDF cannot be opened because it needs a password that was not given or is wrong.
 */
public class PdfPasswordException extends IOException {
    public PdfPasswordException(String message) {
        super(message);
    }
}
