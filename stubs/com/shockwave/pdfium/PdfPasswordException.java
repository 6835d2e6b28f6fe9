// Stand-in for pdfium-android's PdfPasswordException (its AAR is replaced here, see PdfiumCore):
// thrown when an encrypted document is opened without its password.
package com.shockwave.pdfium;

import java.io.IOException;

public class PdfPasswordException extends IOException {
    public PdfPasswordException(String message) {
        super(message);
    }
}
