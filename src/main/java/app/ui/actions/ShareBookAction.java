/*
 * Shares the current book through a send intent. The message names the book, the book file is
 * attached as a FileProvider content URI, and the intent is started directly.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.content.Intent;

import androidx.core.content.FileProvider;

import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.BookDetailFragment;

import java.io.File;

public final class ShareBookAction extends Lambda implements Function0 {
    public final BookDetailFragment fragment;

    @Override
    public final Object invoke() {
        BookDetailFragment owner = this.fragment;

        Intent sendIntent = new Intent("android.intent.action.SEND");
        sendIntent.setType("*/*");
        // setFlags replaces every earlier flag, so it has to come before the two addFlags calls.
        sendIntent.setFlags(1);
        sendIntent.addFlags(67108864);
        sendIntent.addFlags(268435456);
        sendIntent.putExtra("android.intent.extra.SUBJECT", "EBOOK Reader");

        StringBuilder message = (new StringBuilder()).append("I'm currently reading \n ");
        BookInfo book = this.fragment.book;
        // book must be set before this runs; otherwise this throws
        // UninitializedPropertyAccessException.
        if (book == null) {
            Intrinsics.throwUninitializedPropertyAccessException("book");
        }

        String shareMessage = message.append(book.getName()).append(" \n on E-Book Reader.\n You can download this app from \n https://play.google.com/store/apps/details?id=com.norronex.reader.pdf.book.ebookreader").toString();
        sendIntent.putExtra("android.intent.extra.TEXT", shareMessage);
        // getUriForFile throws IllegalArgumentException unless the authority matches a declared
        // FileProvider and the book path lies inside its configured paths.
        sendIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(owner.requireContext(), "com.norronex.reader.pdf.book.ebookreader.provider", new File(owner.getBookPath())));
        owner.startActivity(sendIntent);
        return Unit.INSTANCE;
    }

    public ShareBookAction(BookDetailFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
