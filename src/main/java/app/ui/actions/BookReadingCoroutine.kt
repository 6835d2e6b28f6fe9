package app.ui.actions

import android.os.Bundle
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.views.fragments.BookDetailFragment
import app.pdf.PdfDocument2
import exceptions.PdfPasswordException

/**
 * Callers can check isOpening while this runs; every branch below that does any work clears it
 * again on the main thread.
 */
suspend fun BookDetailFragment.bookReadingCoroutine(bundle: Bundle) {
    isOpening = true
    // Opening the document only checks that the file can be parsed
    val result = try {
        PdfDocument2(book.path, null)
        false
    }catch (e: PdfPasswordException) {
        // A password-protected file asks for its password
        true
    }catch (e: Exception) {
        null
    }catch (e2: NoClassDefFoundError) {
        null
    }
    // A null result means the check threw, so the file is reported as corrupt.
    if (result == null) {
        withContext(Dispatchers.Main){
            Toast.makeText(requireContext(), getString(R.string.file_is_corrupt), Toast.LENGTH_SHORT)
                .show()
            isOpening = false
        }
    }
    if (result == true) {
        withContext(Dispatchers.Main){
            BookDetailFragment.alertDialog(this@bookReadingCoroutine, R.layout.encypted_dialog, "")
            isOpening = false
        }
    } else if (result == false) {
        withContext(Dispatchers.Main) {
            isOpening = false
            try {
                // Navigation runs only while still on the detail screen, so a late or repeated
                // call does nothing.
                if (findNavController().currentDestination?.id == R.id.bookDetailFragment) {
                    findNavController().navigate(R.id.action_bookDetailFragment_to_pdfReader, bundle)
                }
            } catch (e: Exception) {
            }
        }
    }
}
