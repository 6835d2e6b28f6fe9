/*
 * Opens the first entry of HomeFragment's shared recentBookInfos list from the home screen. A
 * toast is shown instead when the list is empty or the entry's size is not positive. Otherwise the
 * path suffix decides: PDFs are checked for a password and then either open a password dialog or
 * navigate to the PDF reader, while EPUBs start the EpubViewer activity. Without storage access,
 * both branches pop back to the splash screen, but only while homeFragment is the current
 * destination. Every path returns Unit.
 */
package app.ui.actions;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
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

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.EpubViewer;
import com.example.ebook.views.fragments.HomeFragment;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

import utils.ClickTracker;
import androidx.navigation.fragment.NavHostFragment;
import app.pdf.PdfDocument2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class RecentFileOpenAction extends Lambda implements Function0 {
    /**
     * The home screen whose dialogs, navigation and storage check this action drives.
     */
    public final HomeFragment fragment;

    @Override
    public final Object invoke() {
        // With an empty list there is nothing to open, so the action only shows a toast and stops.
        if (HomeFragment.recentBookInfos.isEmpty()) {
            Toast.makeText(this.fragment.requireContext(), this.fragment.getString(R.string.no_recent_available), 0).show();
            return Unit.INSTANCE;
        }
        HomeFragment fragment = this.fragment;
        // Only entry 0 is used; the rest of the list is ignored by this action.
        String path = HomeFragment.recentBookInfos.get(0).getPath();
        fragment.getClass();
        // A size of 0 or less marks the file as corrupt and stops here; for example, a zero-byte
        // file shows "File is Corrupt".
        if (HomeFragment.recentBookInfos.get(0).getSize() <= 0) {
            Toast.makeText(fragment.requireContext(), "File is Corrupt", 0).show();
            return Unit.INSTANCE;
        }
        // The bundle is built before the branch but is only passed to the PDF reader navigation.
        Bundle bundle = new Bundle();
        bundle.putParcelable("key", HomeFragment.recentBookInfos.get(0));
        bundle.putString("key2", "null");
        bundle.putBoolean("key3", false);
        // Matching is case-sensitive. For example, a path ending in .PDF fits neither branch, and
        // the action returns without doing anything.
        if (StringsKt.endsWith(path, ".pdf", false)) {
            if (!fragment.hasStorageAccess()) {
                Log.d("permission", "Permission denied");
                NavController findNavController = NavHostFragment.findNavController(fragment);
                NavDestination currentDestination = findNavController.getCurrentDestination();
                if (currentDestination != null && currentDestination.getId() == R.id.homeFragment) {
                    // Without storage access, pops back to splashFragment and keeps it on the
                    // stack, because inclusive is false.
                    NavHostFragment.findNavController(fragment).popBackStack(R.id.splashFragment, false);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            String filePath = HomeFragment.recentBookInfos.get(0).getPath();
            boolean locked = true;
            // a file that cannot be opened without a password is treated as protected
            try {
                new PdfDocument2(filePath, null);
                locked = false;
            } catch (Exception e) {
            } catch (NoClassDefFoundError e) {
                // When the PDF class is missing at runtime, the file is treated as unlocked and
                // opened normally.
                locked = false;
            }
            if (locked) {
                // The dialog view is inflated without a parent and kept so its buttons and
                // password field can be looked up after the dialog is shown.
                View inflate = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.encypted_dialog, null);
                AlertDialog create = new AlertDialog.Builder(fragment.requireContext()).setView(inflate).create();
                Intrinsics.checkNotNullExpressionValue(create, "builder.create()");
                // Stored on the fragment so the dialog outlives this call.
                fragment.alertDialog = create;
                Window window = create.getWindow();
                Objects.requireNonNull(window);
                // A transparent window background lets the inflated layout define the visible
                // shape.
                window.setBackgroundDrawable(new ColorDrawable(0));
                Dialog dialog = fragment.alertDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                dialog.setCancelable(true);
                Dialog dialog2 = fragment.alertDialog;
                if (dialog2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                Window window2 = dialog2.getWindow();
                Intrinsics.checkNotNull(window2);
                // Match-parent width and height stretch the window to fill the screen, and gravity
                // 17 centres its content.
                window2.setLayout(-1, -1);
                Dialog dialog3 = fragment.alertDialog;
                if (dialog3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                Window window3 = dialog3.getWindow();
                Intrinsics.checkNotNull(window3);
                window3.setGravity(17);
                Dialog dialog4 = fragment.alertDialog;
                if (dialog4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                dialog4.show();
                Button button = (Button) inflate.findViewById(R.id.open);
                Button button2 = (Button) inflate.findViewById(R.id.cancel);
                TextInputEditText textInputEditText = (TextInputEditText) inflate.findViewById(R.id.edit_text);
                Intrinsics.checkNotNullExpressionValue(button2, "cancel");
                // Both buttons are wired through ClickTracker with their own label. The open
                // action also receives the password field.
                ClickTracker.setDebouncedClickListener(button2, fragment.requireContext(), "Book Detail ed Cancel Clicked", new EncryptedDialogCancelAction(fragment));
                Intrinsics.checkNotNullExpressionValue(button, "open");
                ClickTracker.setDebouncedClickListener(button, fragment.requireContext(), "Book Detail ed open Clicked", new EncryptedDialogOpenAction(textInputEditText, fragment));
                // hidePassword decides whether the password field starts masked or shown as plain
                // text.
                if (fragment.hidePassword) {
                    textInputEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    textInputEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                return Unit.INSTANCE;
            }
            Log.d("percentage", String.valueOf(HomeFragment.recentBookInfos.get(0).getPercentage()));
            NavController findNavController2 = NavHostFragment.findNavController(fragment);
            NavDestination currentDestination2 = findNavController2.getCurrentDestination();
            // Navigation happens only while home is the current destination, so an invocation that
            // arrives after leaving home does nothing.
            if (currentDestination2 != null && currentDestination2.getId() == R.id.homeFragment) {
                NavHostFragment.findNavController(fragment).navigate(R.id.action_homeFragment_to_pdfReader, bundle, null);
            }
        } else if (path.endsWith(".epub")) {
            if (fragment.hasStorageAccess()) {
                Log.d("permission", "Permission access");
                Intent intent = new Intent(fragment.getContext(), EpubViewer.class);
                intent.setFlags(268435456);
                intent.putExtra("title", HomeFragment.recentBookInfos.get(0).getName());
                intent.putExtra("path", HomeFragment.recentBookInfos.get(0).getPath());
                // getActivity is null once the fragment is detached, and in that case the viewer
                // is not started.
                Context activity = fragment.getActivity();
                if (activity != null) {
                    activity.startActivity(intent);
                }
            } else {
                Log.d("permission", "Permission denied");
                NavController findNavController3 = NavHostFragment.findNavController(fragment);
                NavDestination currentDestination3 = findNavController3.getCurrentDestination();
                if (currentDestination3 != null && currentDestination3.getId() == R.id.homeFragment) {
                    NavHostFragment.findNavController(fragment).popBackStack(R.id.splashFragment, false);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }

    public RecentFileOpenAction(HomeFragment homeFragment) {
        super(0);
        this.fragment = homeFragment;
    }
}
