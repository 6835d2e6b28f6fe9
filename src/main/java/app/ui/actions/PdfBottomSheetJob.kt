/*
 * Sets an optional switch to match the open PDF's finished state, read through the view model by
 * path. The switch is checked only when the result is exactly true, so false or null leave it
 * unchecked.
 */
package app.ui.actions

import androidx.appcompat.widget.SwitchCompat
import com.example.ebook.views.fragments.PdfReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PdfBottomSheetJob(pdfReader: PdfReader,val switchCompat: SwitchCompat?) {
    private val pdfReader = pdfReader
    suspend fun invokeSuspend() {

        val finished = pdfReader.viewModel.isFinishedAsync(pdfReader.args.path)
        if (finished == true){
         withContext(Dispatchers.Main){
             switchCompat?.setChecked(true)
         }
        } else {
            withContext(Dispatchers.Main) {
                switchCompat?.setChecked(false)
            }
        }

    }
}
