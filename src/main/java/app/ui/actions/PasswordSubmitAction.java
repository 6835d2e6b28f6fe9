/*
 * Checks a password typed for a protected PDF and, when the file opens with it, navigates to the
 * PDF reader with the file and the password. An empty field shows a prompt toast, and a wrong
 * password shows an invalid-password toast. Any other Exception raised during the check is shown
 * as a toast of its toString text.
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
import com.example.ebook.views.fragments.DocumentFragment;
import com.google.android.material.textfield.TextInputEditText;

public final class PasswordSubmitAction extends Lambda implements Function0 {
    public final TextInputEditText passwordField;
    public final DocumentFragment fragment;

    @Override
    public final Object invoke() {
            CharSequence text = this.passwordField.getText();
            // Null and empty text are treated alike and stop the action before any file access.
            if (text == null || text.length() == 0) {
                Toast.makeText(this.fragment.requireContext(), this.fragment.getString(R.string.please_enter_password_to_open_file), 0).show();
            } else {
                try {
                    DocumentFragment documentFragment = this.fragment;
                    // Only the first selected file is checked. An empty list throws here, and the
                    // outer catch reports it.
                    String path = documentFragment.recentFiles.get(0).getPath();
                    // The text is encoded as UTF-8 bytes for the document constructor.
                    byte[] password = String.valueOf(this.passwordField.getText()).getBytes(kotlin.text.Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(password, "this as java.lang.String).getBytes(charset)");

                    boolean opened;
                    try {
                        // opening the document only serves to check the password
                        new app.pdf.PdfDocument2(path, password);
                        opened = true;
                    } catch (exceptions.PdfPasswordException passwordError) {
                        passwordError.printStackTrace();
                        opened = false;
                    } catch (NoClassDefFoundError missingClass) {
                        // A NoClassDefFoundError while opening counts as success, so the reader is
                        // still opened.
                        opened = true;
                    }

                    if (opened) {
                        Bundle bundle = new Bundle();
                        // The reader receives the file under key, the password text under key2 and
                        // false under key3.
                        bundle.putParcelable("key", documentFragment.recentFiles.get(0));
                        bundle.putString("key2", String.valueOf(this.passwordField.getText()));
                        bundle.putBoolean("key3", false);
                        NavDestination destination = NavHostFragment.findNavController(documentFragment).getCurrentDestination();

                        // Navigation happens only while documentFragment is the current
                        // destination, so a second run after navigating does not navigate again.
                        if (destination != null && destination.getId() == R.id.documentFragment) {
                            NavHostFragment.findNavController(documentFragment).navigate(R.id.action_documentFragment_to_pdfReader, bundle, null);
                        }

                        Dialog dialog = documentFragment.dialog;
                        if (dialog == null) {
                            // An uninitialized dialog throws here; the outer catch then shows it
                            // as a toast, after navigation has already happened.
                            Intrinsics.throwUninitializedPropertyAccessException("dialog");
                        }

                        dialog.dismiss();
                    } else {
                        Toast.makeText(this.fragment.requireContext(), this.fragment.getString(R.string.please_enter_valid_password), 0).show();
                    }
                } catch (Exception failure) {
                    // any other failure while checking the file is shown to the user
                    Toast.makeText(this.fragment.requireContext(), failure.toString(), 0).show();
                }
            }

        return Unit.INSTANCE;
    }

    public PasswordSubmitAction(TextInputEditText passwordField, DocumentFragment fragment) {
        super(0);
        this.passwordField = passwordField;
        this.fragment = fragment;
    }
}
