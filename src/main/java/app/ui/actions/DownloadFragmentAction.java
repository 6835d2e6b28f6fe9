/*
 * Opens the search-file screen from the download screen, passing whichfragment 1 and an isGrid
 * flag. isGrid is read from the "Finished" boolean in the "setDownload" shared preferences, which
 * defaults to true when the key is absent. Navigation happens only while the download screen is
 * current.
 */
package app.ui.actions;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavDestination;
import androidx.navigation.NavController;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.DownloadFragment;

public final class DownloadFragmentAction extends Lambda implements Function0 {

    public final DownloadFragment fragment;

    public DownloadFragmentAction( DownloadFragment downloadFragment) {
        super(0);
        this.fragment = downloadFragment;
    }

    @Override
    public final Object invoke() {
        // Mode 0 is Context.MODE_PRIVATE; the preferences come from the view model's context, not
        // from the fragment.
        SharedPreferences prefs = fragment.getBookViewModel().context
                .getSharedPreferences("setDownload", 0);
        // The two branches differ only in isGrid: Finished true, or no stored value, gives true,
        // and false gives false.
        if (prefs.getBoolean("Finished", true)) {
            NavDestination dest = NavHostFragment.findNavController(fragment).getCurrentDestination();
            // The destination check stops a second navigate after the screen has already moved on,
            // where the action would not resolve and navigate would throw.
            boolean atDownload = dest != null && dest.getId() == R.id.downloadFragment;
            if (atDownload) {
                NavController navController = NavHostFragment.findNavController(fragment);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isGrid", true);
                bundle.putInt("whichfragment", 1);
                navController.navigate(R.id.action_downloadFragment_to_searchFileFragment, bundle, null);
            }
        } else {
            NavDestination dest = NavHostFragment.findNavController(fragment).getCurrentDestination();
            boolean atDownload = dest != null && dest.getId() == R.id.downloadFragment;
            if (atDownload) {
                NavController navController = NavHostFragment.findNavController(fragment);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isGrid", false);
                bundle.putInt("whichfragment", 1);
                navController.navigate(R.id.action_downloadFragment_to_searchFileFragment, bundle, null);
            }
        }
        return Unit.INSTANCE;
    }
}
