/*
 * Callback for the book detail screen's download button. With storage permission granted in
 * MainActivity and a network connection, it builds an EPUB URL for the book currently shown in the
 * view pager and starts the download. Without permission, it opens the all-files-access settings
 * page on API 30 and above, or hands the storage permissions to a permission library on older
 * versions. Nothing happens while the fragment has no activity.
 */
package app.ui.actions;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.example.ebook.views.activities.MainActivity;
import com.example.ebook.views.fragments.BookDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenBookAction extends Lambda implements Function0 {
    public OpenBookAction(BookDetailFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    public final BookDetailFragment fragment;

    @Override
    public final Object invoke() {
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            BookDetailFragment fragment = this.fragment;
            // A host activity that is not MainActivity is handled like missing permission and
            // falls through to the permission branches.
            if (activity instanceof MainActivity && ((MainActivity) activity).hasStoragePermission()) {
                Context context = fragment.requireContext();
                // An empty books list also leads to the connection toast, even while online,
                // because get on the view pager index would otherwise fail.
                if (BookDetailFragment.isConnected(fragment, context) && !fragment.books.isEmpty()) {
                    // The URL is baseUrl, then the book's idnum, then ".epub", joined with no
                    // separator; a baseUrl of B and an idnum of 42 give B42.epub.
                    String url = fragment.baseUrl + fragment.books.get(fragment.getBinding().viewPager.getCurrentItem()).getIdnum() + ".epub";
                    String title;
                    // Titles longer than 25 characters keep only characters 0 to 24. For example,
                    // a 30-character title loses its last 5 characters, and a 20-character title
                    // passes unchanged.
                    if (fragment.books.get(fragment.getBinding().viewPager.getCurrentItem()).getTitle().length() > 25) {
                        title = fragment.books.get(fragment.getBinding().viewPager.getCurrentItem()).getTitle().substring(0, 25);
                    } else {
                        title = fragment.books.get(fragment.getBinding().viewPager.getCurrentItem()).getTitle();
                    }
                    fragment.downloadBook(url, title);
                    fragment.currentPosition = fragment.getBinding().viewPager.getCurrentItem();
                } else {
                    Toast.makeText(fragment.requireContext(), fragment.getString(com.norronex.reader.pdf.book.ebookreader.R.string.check_your_internet_connection), 0).show();
                }
            } else if (Build.VERSION.SDK_INT >= 30) {
                Intent intent = new Intent();
                // The settings page is addressed by a package: URI for this app. If no activity
                // can handle the intent, the exception is only logged and nothing is shown.
                intent.setAction("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                Uri uri = Uri.fromParts("package", fragment.requireContext().getPackageName(), null);
                intent.setData(uri);
                try {
                    fragment.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("TAG", "onCreateView: ", e);
                }
            } else {
                // Below API 30 both storage permission names, a message string, the options object
                // and a BookDownloadAction built on this fragment are passed to the library call
                // below.
                String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                com.nabinbhandari.android.permissions.a_2.a_3 options = new com.nabinbhandari.android.permissions.a_2.a_3();
                options.d = "Storage Permission";
                options.e = "Settings";
                com.nabinbhandari.android.permissions.a_2.a(fragment.requireContext(), permissions, "E-Book Reader requires file permission to view books from phone", options, new BookDownloadAction(fragment));
            }
        }
        return Unit.INSTANCE;
    }
}
