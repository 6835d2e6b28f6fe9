/*
 * Opens the first book in the favourite screen's recentBooks list. An empty list, or a book whose
 * size is 0 or less, only shows a toast. Otherwise the path suffix picks the route: a .pdf book is
 * probed for a password and then reached through a navigation action carrying a Bundle, while an
 * .epub book starts EpubViewer as an activity. Both routes require storage permission and, without
 * it, pop the back stack to the splash screen; other suffixes do nothing.
 */
package app.ui.actions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.EpubViewer;
import com.example.ebook.views.fragments.FavouriteFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.pdf.PdfDocument2;

public final class FavouriteItemClickAction extends Lambda implements Function0 {
    public final FavouriteFragment fragment;

    @Override
    public final Object invoke() {
        if (!this.fragment.recentBooks.isEmpty()) {
            FavouriteFragment favouriteFragment = this.fragment;
            // Only entry 0 is used; the rest of the list plays no part in this action.
            String path = favouriteFragment.recentBooks.get(0).getPath();
            // A size of 0 or below is treated as a corrupt file, and the action stops here with a
            // toast.
            if (favouriteFragment.recentBooks.get(0).getSize() > 0) {
                // The bundle is built before the file type is known but is only passed on for
                // PDFs. The book itself goes under "key", with fixed values under "key2" and
                // "key3".
                Bundle bundle = new Bundle();
                bundle.putParcelable("key", favouriteFragment.recentBooks.get(0));
                bundle.putString("key2", "null");
                bundle.putBoolean("key3", false);

                if (path.endsWith(".pdf")) {
                    if (!favouriteFragment.checkStoragePermission()) {
                        Log.d("permission", "Permission denied");
                        NavDestination destination = NavHostFragment.findNavController(favouriteFragment).getCurrentDestination();
                        boolean onFavourite = destination != null && destination.getId() == R.id.favouriteFragment;

                        if (onFavourite) {
                            // popBackStack with inclusive false leaves the splash destination on
                            // top and removes only what lies above it.
                            NavHostFragment.findNavController(favouriteFragment).popBackStack(R.id.splashFragment, false);
                        }
                    } else {
                        String pdfPath = favouriteFragment.recentBooks.get(0).getPath();
                        // Opening fails with an exception when the document is password protected
                        boolean isPasswordProtected = true;
                        // The document is constructed only as a probe, with a null second
                        // argument, and the instance is then discarded.
                        try {
                            new PdfDocument2(pdfPath, null);
                            isPasswordProtected = false;
                        } catch (Exception ignored) {
                        } catch (NoClassDefFoundError ignored) {
                            // A missing class is not taken as a password, so the book still opens;
                            // any Exception leaves the flag true and the encrypted dialog is shown
                            // instead.
                            isPasswordProtected = false;
                        }

                        if (isPasswordProtected) {
                            favouriteFragment.showDialog(R.layout.encypted_dialog);
                        } else {
                            Log.d("percentage", String.valueOf(favouriteFragment.recentBooks.get(0).getPercentage()));
                            NavDestination currentDestination = NavHostFragment.findNavController(favouriteFragment).getCurrentDestination();
                            // Navigation is skipped unless the favourite screen is still current,
                            // so a click handled after the user has moved on does not fire this
                            // action from another destination.
                            boolean onFavouriteScreen = currentDestination != null && currentDestination.getId() == R.id.favouriteFragment;

                            if (onFavouriteScreen) {
                                NavHostFragment.findNavController(favouriteFragment).navigate(
                                        R.id.action_favouriteFragment_to_pdfReader,
                                        bundle,
                                        null
                                );
                            }
                        }
                    }
                } else if (path.endsWith(".epub")) {
                    if (favouriteFragment.checkStoragePermission()) {
                        Log.d("permission", "Permission access");
                        // EPUB books bypass the navigation graph and open EpubViewer as an
                        // activity, with the book name and path as extras.
                        Intent intent = new Intent(favouriteFragment.getContext(), EpubViewer.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("title", favouriteFragment.recentBooks.get(0).getName());
                        intent.putExtra("path", favouriteFragment.recentBooks.get(0).getPath());

                        // A detached fragment has no activity, in which case the intent is
                        // silently dropped.
                        Context context = favouriteFragment.getActivity();
                        if (context != null) {
                            context.startActivity(intent);
                        }
                    } else {
                        Log.d("permission", "Permission denied");
                        NavDestination epubDestination = NavHostFragment.findNavController(favouriteFragment).getCurrentDestination();
                        boolean onFavouriteEpub = epubDestination != null && epubDestination.getId() == R.id.favouriteFragment;

                        // As in the PDF branch, the back stack is popped only while the favourite
                        // screen is current.
                        if (onFavouriteEpub) {
                            NavHostFragment.findNavController(favouriteFragment).popBackStack(R.id.splashFragment, false);
                        }
                    }
                }
            } else {
                Toast.makeText(
                        favouriteFragment.requireContext(),
                        favouriteFragment.getString(R.string.file_is_corrupt),
                        Toast.LENGTH_SHORT
                ).show();
            }
        } else {
            Toast.makeText(
                    this.fragment.requireContext(),
                    this.fragment.getString(R.string.no_recent_available),
                    Toast.LENGTH_SHORT
            ).show();
        }

        return Unit.INSTANCE;
    }

    public FavouriteItemClickAction(FavouriteFragment favouriteFragment) {
        super(0);
        this.fragment = favouriteFragment;
    }
}
