/*
 * Shares the EPUB file the viewer has open through an ACTION_SEND intent. The intent carries a
 * FileProvider URI, a subject and fixed text that does not name the book.
 */
package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.content.Intent;

import androidx.core.content.FileProvider;

import com.example.ebook.views.fragments.EpubViewer;

import java.io.File;

public final class ShareFileLambda extends Lambda implements Function0 {
    public final EpubViewer viewer;

    @Override
    public final Object invoke() {
        EpubViewer epubViewer = this.viewer;
        // filePath is read once before the intent is built, and the viewer itself serves as the
        // Context for FileProvider.
        String str = epubViewer.filePath;
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("*/*");
            intent.addFlags(1);
            intent.addFlags(67108864);
            intent.addFlags(268435456);
            intent.putExtra("android.intent.extra.SUBJECT", "EBOOK Reader");
            intent.putExtra("android.intent.extra.TEXT", "I'm currently reading \n books \n on E-Book Reader.\n You can download this app from \n https://play.google.com/store/apps/details?id=com.norronex.reader.pdf.book.ebookreader");
            intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(epubViewer, "com.norronex.reader.pdf.book.ebookreader.provider", new File(str)));
            epubViewer.startActivity(intent);
        } catch (IllegalArgumentException unused) {
        }
        return Unit.INSTANCE;
    }

    public ShareFileLambda(EpubViewer epubViewer) {
        super(0);
        this.viewer = epubViewer;
    }
}
