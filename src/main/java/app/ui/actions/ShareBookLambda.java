/*
 * Shares the open PDF book through an ACTION_SEND intent. The intent carries the file as a
 * FileProvider content URI, along with a subject and a text line naming the book.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.content.Intent;

import androidx.core.content.FileProvider;

import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.PdfReader;

import java.io.File;

public final class ShareBookLambda extends Lambda implements Function0 {
    public final PdfReader reader;

    @Override
    public final Object invoke() {
        PdfReader reader = this.reader;
        BookInfo bookInfo = reader.args;
        // args is a lateinit property; reading it before it is assigned throws
        // UninitializedPropertyAccessException instead of yielding null.
        if (bookInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("args");
            throw null;
        }
        String path = bookInfo.getPath();
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("*/*");
        // Flag 1 grants the receiving app read access to the content URI; 67108864 and 268435456
        // are FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(1);
        intent.addFlags(67108864);
        intent.addFlags(268435456);
        intent.putExtra("android.intent.extra.SUBJECT", "EBOOK Reader");
        StringBuilder sb = new StringBuilder("I'm currently reading \n ");
        BookInfo bookInfo2 = reader.args;
        if (bookInfo2 != null) {
            intent.putExtra("android.intent.extra.TEXT", sb.append(bookInfo2.getName()).append(" \n on E-Book Reader.\n You can download this app from \n https://play.google.com/store/apps/details?id=com.norronex.reader.pdf.book.ebookreader").toString());
            // getUriForFile throws IllegalArgumentException when the path lies outside the
            // provider's configured roots; here that exception reaches the caller of invoke.
            intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(reader.requireContext(), "com.norronex.reader.pdf.book.ebookreader.provider", new File(path)));
            reader.startActivity(intent);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("args");
        throw null;
    }

    public ShareBookLambda(PdfReader pdfReader) {
        super(0);
        this.reader = pdfReader;
    }
}
