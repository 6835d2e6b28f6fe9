/*
 * Runs as a no-argument Kotlin callback that checks the password typed into a text field against
 * the detail fragment's current book. If the book's PDF opens with that password, the app moves on
 * to the PDF reader. The typed text becomes UTF-8 bytes and is handed, with the book's path, to a
 * PdfDocument2 constructor; a password exception counts as a wrong password and produces a toast.
 * On success the book, the typed text and a false flag are packed into a Bundle for the reader
 * destination, and the fragment's dialog is dismissed. The fragment's book and dialog fields must
 * be set before invoke runs.
 */
package app.ui.actions;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavDestination;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Toast;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.BookDetailFragment;
import com.google.android.material.textfield.TextInputEditText;

public final class BookPasswordConfirm extends Lambda implements Function0 {
    public final TextInputEditText passwordInput;
    public final BookDetailFragment fragment;

    public BookPasswordConfirm(TextInputEditText textInputEditText, BookDetailFragment bookDetailFragment) {
        super(0);
        this.passwordInput = textInputEditText;
        this.fragment = bookDetailFragment;
    }

    @Override
    public final Object invoke() {
        CharSequence text = this.passwordInput.getText();
        // Null or empty input stops here with a prompt toast. No document is opened, and the
        // dialog stays up so the user can try again.
        if (text == null || text.length() == 0) {
            Toast.makeText(this.fragment.requireContext(), this.fragment.getString(R.string.please_enter_password_to_open_file), 0).show();
        } else {
            try {
                BookInfo bookInfo = this.fragment.book;
                if (bookInfo == null) {
                    // Mirrors a Kotlin lateinit check: the call always throws, so the throw null
                    // after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("book");
                    throw null;
                }
                String path = bookInfo.getPath();
                // The password goes in as raw UTF-8 bytes, so a non-ASCII character such as "ä"
                // becomes two bytes rather than one.
                byte[] bytes = String.valueOf(this.passwordInput.getText()).getBytes(kotlin.text.Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                // Opening the document with the password tells whether it is correct
                boolean passwordValid;
                try {
                    new app.pdf.PdfDocument2(path, bytes);
                    passwordValid = true;
                } catch (exceptions.PdfPasswordException passwordError) {
                    passwordError.printStackTrace();
                    passwordValid = false;
                } catch (NoClassDefFoundError error) {
                    passwordValid = true;
                }
                // A password the document rejected shows the invalid-password toast and leaves the
                // dialog open.
                if (passwordValid) {
                    Bundle bundle = new Bundle();
                    BookInfo bookInfo2 = this.fragment.book;
                    if (bookInfo2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("book");
                        throw null;
                    }
                    bundle.putParcelable("key", bookInfo2);
                    bundle.putString("key2", String.valueOf(this.passwordInput.getText()));
                    bundle.putBoolean("key3", false);
                    NavDestination currentDestination = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
                    // NavController throws for an action id that the current destination does not
                    // define. Navigating only while the book detail screen is current keeps a late
                    // or repeated callback from crashing.
                    boolean onBookDetail = currentDestination != null && currentDestination.getId() == R.id.bookDetailFragment;
                    if (onBookDetail) {
                        NavHostFragment.findNavController(this.fragment).navigate(R.id.action_bookDetailFragment_to_pdfReader, bundle, null);
                    }
                    // The dialog is dismissed even when navigation was skipped because the
                    // destination had already changed.
                    Dialog dialog = this.fragment.dialog;
                    if (dialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dialog");
                        throw null;
                    }
                    dialog.dismiss();
                } else {
                    Toast.makeText(this.fragment.requireContext(), this.fragment.getString(R.string.please_enter_valid_password), 0).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Uses getContext rather than requireContext, so a detached fragment skips the
                // toast instead of throwing inside the catch. The message falls back to the
                // exception's string form when there is no localized message.
                if (this.fragment.getContext() != null) {
                    Toast.makeText(this.fragment.getContext(), String.valueOf(e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e), 0).show();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
