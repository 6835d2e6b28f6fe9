/*
 * Leaves the PDF reader's fullscreen state: the fullscreen view is hidden and the top and bottom
 * bars are shown. The window's fullscreen flag is cleared only when the reader is hosted by
 * MainActivity.
 */
package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.example.ebook.views.activities.MainActivity;
import com.example.ebook.views.fragments.PdfReader;

public final class PdfReaderHideUiAction extends Lambda implements Function0 {
    public final PdfReader reader;

    public PdfReaderHideUiAction(PdfReader pdfReader) {
        super(0);
        this.reader = pdfReader;
    }

    @Override
    public final Object invoke() {
        // 8 is View.GONE and 0 is View.VISIBLE.
        this.reader.getBinding().fullscreenView.setVisibility(8);
        this.reader.getBinding().topBar.setVisibility(0);
        this.reader.getBinding().bottomBar.setVisibility(0);
        FragmentActivity activity = this.reader.getActivity();
        // The instanceof check also fails for a null activity, so a detached reader or a different
        // host gets only the view changes.
        if (activity instanceof MainActivity) {
            Window window = ((MainActivity) activity).getWindow();
            if (window != null) {
                // 1024 = FLAG_FULLSCREEN
                window.clearFlags(1024);
            }
        }
        return Unit.INSTANCE;
    }
}
