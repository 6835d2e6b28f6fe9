package reader

import com.example.ebook.views.fragments.PdfReader

/**
 * State of the PDF reader's settings sheet. Switching night mode keeps the choice where
 * BookViewModel.getDarkMode reads it, then runs onToggle, which the reader sets to reload the
 * document at its page.
 */
class ReaderViewModel(private val reader: PdfReader) {
    var onToggle: (() -> Unit)? = null

    fun setNightMode(enabled: Boolean) {
        reader.bookViewModel.context.getSharedPreferences("onDark", 0).edit().putBoolean("Finished", enabled).apply()
        onToggle?.invoke()
    }
}
