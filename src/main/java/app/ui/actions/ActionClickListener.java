package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.EpubViewer;

import java.io.File;

/**
 * One listener serves two jobs chosen by type. Type 0 shares a quote list; any other value toggles
 * masking on the field that target holds. target must match the type, or the cast fails.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Shares the book's saved quote list
                EpubViewer epubViewer = (EpubViewer) this.target;
                int viewerState = EpubViewer.viewerState;
                Intrinsics.checkNotNullParameter(epubViewer, "this$0");
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.SUBJECT", epubViewer.title + " Quote List");
                // The attachment is "Book Quotes/<title> Quote List.txt" under external storage;
                // for example, title "Emma" gives "Emma Quote List.txt". ClearQuotesClickListener
                // deletes this same path.
                // It goes as a content URI of the app's FileProvider, since a file URI throws on
                // Android 7 and later; flag 1 lets the receiver read it.
                intent.addFlags(1);
                intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(epubViewer, "com.norronex.reader.pdf.book.ebookreader.provider", new File(new File(Environment.getExternalStorageDirectory(), "Book Quotes"), epubViewer.title + " Quote List.txt")));
                intent.putExtra("android.intent.extra.TEXT", "I've been using " + epubViewer.getString(R.string.app_name)
                        + " to read documents. Check out app at:https://play.google.com/store/apps/details?id=YOUR_APP_ID");
                intent.setType("text/plain");
                epubViewer.startActivity(Intent.createChooser(intent, epubViewer.title + " Quote List"));
                return;
            default:
                return;
        }
    }

    public ActionClickListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }
}
