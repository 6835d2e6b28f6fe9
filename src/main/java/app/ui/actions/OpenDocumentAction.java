/*
 * Opens the first entry of DocumentFragment.recentFiles. An empty list or a zero-size entry only
 * shows a toast. A .pdf path needs storage permission and is first probed by opening it without a
 * password. If the probe throws, a full-window password dialog appears. Otherwise the app
 * navigates to the PDF reader with the entry in a bundle. A .epub path with permission starts the
 * EpubViewer activity. Missing permission on either type pops back to splashFragment, and any
 * other extension does nothing.
 */
package app.ui.actions;

import androidx.navigation.fragment.NavHostFragment;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.DocumentFragment;
import com.example.ebook.views.fragments.EpubViewer;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

import utils.ClickTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenDocumentAction extends Lambda implements Function0 {
    public final DocumentFragment fragment;

    public OpenDocumentAction(DocumentFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        final DocumentFragment documentFragment = this.fragment;
        // i serves as the current-destination flag in every branch below. It starts at 0 and
        // becomes 1 only when the NavController's current destination is documentFragment.
        int i = 0;
        if (!documentFragment.recentFiles.isEmpty()) {
            // Only the first recent entry is considered. Its path is read once here for the
            // extension checks.
            final String path = documentFragment.recentFiles.get(0).getPath();
            // A size of zero or less is treated as corrupt. For example, a 0-byte file shows the
            // file_is_corrupt toast instead of opening.
            if (documentFragment.recentFiles.get(0).getSize() > 0) {
                // Built before the type check but sent only with the PDF reader navigation. The
                // epub branch passes title and path as Intent extras instead.
                Bundle bundle = new Bundle();
                bundle.putParcelable("key", documentFragment.recentFiles.get(0));
                // key2 holds the literal text "null", not a null value.
                bundle.putString("key2", "null");
                bundle.putBoolean("key3", false);
                // String.endsWith is case-sensitive, so a path ending in ".PDF" matches neither
                // branch and nothing opens.
                if (path.endsWith(".pdf")) {
                    if (!documentFragment.hasStoragePermission()) {
                        Log.d("permission", "Permission denied");
                        NavController navController = NavHostFragment.findNavController(documentFragment);
                        NavDestination destination = navController.getCurrentDestination();
                        if (destination != null && destination.getId() == R.id.documentFragment) {
                            i = 1;
                        }
                        if (i != 0) {
                            // With inclusive false this returns to splashFragment and keeps
                            // splashFragment itself on the stack.
                            NavHostFragment.findNavController(documentFragment).popBackStack(R.id.splashFragment, false);
                        }
                    } else {
                        // Read from the same first entry, so it equals path above.
                        String path2 = documentFragment.recentFiles.get(0).getPath();
                        // Opening without a password fails for encrypted PDFs
                        boolean encrypted = true;
                        try {
                            // Constructed only as a probe. The instance is discarded; what matters
                            // is whether the constructor throws.
                            new app.pdf.PdfDocument2(path2, null);
                            encrypted = false;
                        } catch (Exception e) {
                        } catch (NoClassDefFoundError e) {
                            // If the PDF classes cannot be loaded, the file counts as unencrypted
                            // and the reader navigation is tried instead of the password dialog.
                            encrypted = false;
                        }
                        // Any Exception from the probe leads here, not only a password error, so
                        // any file the probe cannot open gets the password dialog.
                        if (encrypted) {
                            View inflate = LayoutInflater.from(documentFragment.requireContext()).inflate(R.layout.encypted_dialog, null);
                            AlertDialog create = new AlertDialog.Builder(documentFragment.requireContext()).setView(inflate).create();
                            Intrinsics.checkNotNullExpressionValue(create, "builder.create()");
                            // Assigned to the fragment field first. Each setup step below reads
                            // the dialog back from that field.
                            documentFragment.dialog = create;
                            Window window = create.getWindow();
                            Objects.requireNonNull(window);
                            window.setBackgroundDrawable(new ColorDrawable(0));
                            Dialog dialog = documentFragment.dialog;
                            if (dialog == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                                throw null;
                            }
                            dialog.setCancelable(true);
                            Dialog dialog2 = documentFragment.dialog;
                            if (dialog2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                                throw null;
                            }
                            Window window2 = dialog2.getWindow();
                            Intrinsics.checkNotNull(window2);
                            window2.setLayout(-1, -1);
                            Dialog dialog3 = documentFragment.dialog;
                            if (dialog3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                                throw null;
                            }
                            Window window3 = dialog3.getWindow();
                            Intrinsics.checkNotNull(window3);
                            window3.setGravity(17);
                            Dialog dialog4 = documentFragment.dialog;
                            if (dialog4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                                throw null;
                            }
                            // Shown before the buttons are wired. The buttons and input come from
                            // inflate, the same view passed to setView.
                            dialog4.show();
                            Button button = (Button) inflate.findViewById(R.id.open);
                            Button button2 = (Button) inflate.findViewById(R.id.cancel);
                            final TextInputEditText textInputEditText = (TextInputEditText) inflate.findViewById(R.id.edit_text);
                            Intrinsics.checkNotNullExpressionValue(button2, "cancel");
                            // Both buttons use ClickTracker's debounced listener, each with its
                            // own label. Cancel gets DismissDialogAction5, and open gets
                            // PasswordSubmitAction with the input field and the fragment.
                            ClickTracker.setDebouncedClickListener(button2, documentFragment.requireContext(), "Book Detail ed Cancel Clicked", new DismissDialogAction5(documentFragment));
                            Intrinsics.checkNotNullExpressionValue(button, "open");
                            ClickTracker.setDebouncedClickListener(button, documentFragment.requireContext(), "Book Detail ed open Clicked", new PasswordSubmitAction(textInputEditText, documentFragment));
                            // hidePassword sets the initial look of the input: true masks the
                            // characters, and false shows them as typed.
                            if (documentFragment.hidePassword) {
                                textInputEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                            } else {
                                textInputEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                            }
                        } else {
                            Log.d("percentage", String.valueOf(documentFragment.recentFiles.get(0).getPercentage()));
                            NavController navController2 = NavHostFragment.findNavController(documentFragment);
                            NavDestination destination2 = navController2.getCurrentDestination();
                            if (destination2 != null && destination2.getId() == R.id.documentFragment) {
                                i = 1;
                            }
                            if (i != 0) {
                                // Sends the bundle built above, so the reader receives the full
                                // recent entry under "key".
                                NavHostFragment.findNavController(documentFragment).navigate(R.id.action_documentFragment_to_pdfReader, bundle, null);
                            }
                        }
                    }
                } else if (path.endsWith(".epub")) {
                    // Unlike the PDF branch, no password probe is made for epub files.
                    if (documentFragment.hasStoragePermission()) {
                        Log.d("permission", "Permission access");
                        Intent intent = new Intent(documentFragment.getContext(), EpubViewer.class);
                        intent.setFlags(268435456);
                        intent.putExtra("title", documentFragment.recentFiles.get(0).getName());
                        intent.putExtra("path", documentFragment.recentFiles.get(0).getPath());
                        FragmentActivity activity = documentFragment.getActivity();
                        // The activity is started only when getActivity is non-null; otherwise
                        // nothing opens.
                        if (activity != null) {
                            activity.startActivity(intent);
                        }
                    } else {
                        Log.d("permission", "Permission denied");
                        NavController navController3 = NavHostFragment.findNavController(documentFragment);
                        NavDestination destination3 = navController3.getCurrentDestination();
                        if (destination3 != null && destination3.getId() == R.id.documentFragment) {
                            i = 1;
                        }
                        if (i != 0) {
                            NavHostFragment.findNavController(documentFragment).popBackStack(R.id.splashFragment, false);
                        }
                    }
                }
            } else {
                Toast.makeText(documentFragment.requireContext(), documentFragment.getString(R.string.file_is_corrupt), 0).show();
            }
        } else {
            Toast.makeText(this.fragment.requireContext(), this.fragment.getString(R.string.no_recent_available), 0).show();
        }
        return Unit.INSTANCE;
    }
}
