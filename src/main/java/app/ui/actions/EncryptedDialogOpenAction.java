/*
 * Checks the typed password against the first recent book before leaving the home screen. An empty
 * box, a rejected password and any other failure to open each show their own toast and stop. On
 * success it sends the book, the password and a false flag to the PDF reader and closes the
 * dialog.
 */
package app.ui.actions;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.HomeFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.norronex.reader.pdf.book.ebookreader.R;

import app.pdf.PdfDocument2;
import exceptions.PdfPasswordException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Open of the home screen's password dialog: with the right password the last book read opens in
 * the PDF reader, which gets the password too; a wrong one only says so.
 */
public final class EncryptedDialogOpenAction extends Lambda implements Function0 {
    public final TextInputEditText passwordInput;
    public final HomeFragment fragment;

    public EncryptedDialogOpenAction(TextInputEditText passwordInput, HomeFragment fragment) {
        super(0);
        this.passwordInput = passwordInput;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        CharSequence text = this.passwordInput.getText();
        if (text == null || text.length() == 0) {
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.please_enter_password_to_open_file), Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        }
        // The password is tried on the first entry of HomeFragment.recentBookInfos, so that list
        // must hold at least one book when the dialog is used.
        BookInfo book = HomeFragment.recentBookInfos.get(0);
        try {
            // The document is opened only to test the password, which goes in as UTF-8 bytes; the
            // page count it reads is dropped.
            new PdfDocument2(book.getPath(), text.toString().getBytes(kotlin.text.Charsets.UTF_8));
        } catch (PdfPasswordException e) {
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.please_enter_valid_password), Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        } catch (Exception e) {
            // Any other exception, such as an IOException while reading the file, is reported as a
            // corrupt file.
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.file_is_corrupt), Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("key", book);
        bundle.putString("key2", text.toString());
        bundle.putBoolean("key3", false);
        NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
        // Navigating only from homeFragment avoids asking the controller for an action the current
        // destination lacks, which would throw. The dialog is still dismissed when navigation is
        // skipped.
        if (destination != null && destination.getId() == R.id.homeFragment) {
            NavHostFragment.findNavController(fragment).navigate(R.id.action_homeFragment_to_pdfReader, bundle, null);
        }
        Dialog dialog = fragment.alertDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
