/*
 * Shows the books the user is currently reading. They are loaded from CurrentReadsRealm rows in
 * the default Realm into a vertical list, with a native ad above it for non-premium users.
 * onCreateView opens Realm and builds the list, and onDestroyView closes it. A tapped read item is
 * opened from its local file path: PDFs go to PdfReaderActivity and EPUBs to FolioReader, and a
 * missing file has its stored rows deleted. The listen-item callback opens BookDetailActivity for
 * a CurrentListenRealm row.
 */
package com.norronex.reader.pdf.book.ebookreader.ui.gallery.currentReads;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norronex.reader.pdf.book.ebookreader.AdsHelper.NativeHelperNew;
import com.norronex.reader.pdf.book.ebookreader.Constants;
import com.norronex.reader.pdf.book.ebookreader.R;
import com.norronex.reader.pdf.book.ebookreader.RealmDbClasses.CurrentListenRealm;
import com.norronex.reader.pdf.book.ebookreader.RealmDbClasses.CurrentReadsRealm;
import com.norronex.reader.pdf.book.ebookreader.models.BookModel;
import com.norronex.reader.pdf.book.ebookreader.ui.BookDetails.BookDetailActivity;
import com.norronex.reader.pdf.book.ebookreader.ui.PdfReader.PdfReaderActivity;
import com.norronex.reader.pdf.book.ebookreader.utils.in_app.InAppBillingCore;
import com.folioreader.FolioReader;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class CurrentFragment extends Fragment implements CurrentReadAdapter.CurrentReadItemClickListener, CurrentListenAdapter.CurrentListenItemClickListener {

    /**
     * Filled by loadCurrentBooks and passed to CurrentReadAdapter by reference.
     */
    private final ArrayList<CurrentReadsRealm> currentList = new ArrayList<>();
    private final ArrayList<CurrentListenRealm> currentListenList = new ArrayList<>();

    private Realm realm;
    private FolioReader folioReader;
    private RecyclerView readRecyclerView;
    private TextView readTextView, listenTextView;
    private Context context;
    private FirebaseAnalytics mFireBaseAnalytics;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_current, container, false);

        context = getContext();
        // requireNonNull makes a detached fragment fail here, right away, rather than later.
        mFireBaseAnalytics = FirebaseAnalytics.getInstance(Objects.requireNonNull(context));

        readRecyclerView = root.findViewById(R.id.currentReadRecycler);
        readTextView = root.findViewById(R.id.read_text_view);
        FrameLayout admobNativeLayout = root.findViewById(R.id.admob_native_container_current);
        ConstraintLayout nativeLayout = root.findViewById(R.id.native_container_current);
        if (!InAppBillingCore.isPremium) {
            new NativeHelperNew(requireContext()).show(nativeLayout, admobNativeLayout, 90, Constants.native1);
        } else {
            nativeLayout.setVisibility(View.GONE);
        }


        // Shared FolioReader instance, used to open EPUB files when an item is clicked.
        folioReader = FolioReader.get();

        // If the default instance is requested before Realm is initialised, this initialises it
        // with the application context and tries again.
        try {
            realm = Realm.getDefaultInstance();
        } catch (IllegalStateException ise) {
            Realm.init(context.getApplicationContext());
            realm = Realm.getDefaultInstance();
        }

        readRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        loadCurrentBooks();

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The isClosed check keeps a repeated onDestroyView from closing an instance that is
        // already closed.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    @Override
    public void setCurrentReadItemClickListener(BookModel book) {
        // Here bookId carries the local file path, which CurrentReadAdapter took from the row's
        // book URL. A null or empty id does nothing.
        if(book.getBookId() != null && !book.getBookId().isEmpty()) {
            try {
                File file = new File(book.getBookId());
                if (file.exists()) {
                    // The choice rests on the name suffix only: "novel.pdf" opens the PDF reader,
                    // "novel.epub" opens FolioReader, and "novel.txt" shows the unsupported toast.
                    if (file.getName().endsWith("pdf")) {
                        Intent intent = new Intent(getContext(), PdfReaderActivity.class);
                        intent.putExtra("PATH", book.getBookId());
                        startActivity(intent);
                    } else if (file.getName().endsWith("epub")) {
                        folioReader.openBook(book.getBookId());
                    } else {
                        Toast.makeText(context, "File type not supported", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "File moved or deleted from you device.", Toast.LENGTH_SHORT).show();
                    // Deletes every row whose bookName equals the title, so two saved rows with
                    // the same title are both removed. The list on screen keeps the item until the
                    // view is rebuilt.
                    try {
                        realm.beginTransaction();
                        realm.where(CurrentReadsRealm.class).equalTo("bookName", book.getBookTitle()).findAll().deleteAllFromRealm();
                        realm.commitTransaction();
                    }catch (Exception e){
                        Bundle bundle = new Bundle();
                        bundle.putString("RemovingDeletedBookError", e.getMessage());
                        mFireBaseAnalytics.logEvent("CurrentFragmentErrors", bundle);
                    }
                }
            }
            catch (NullPointerException e){
                Log.i("TAG", "Crash at setCurrentReadItemClickListener: ");
            }
        }
    }

    /**
     * Replaces the contents of currentList with the stored rows.
     */
    private void loadCurrentBooks() {
        // A failure anywhere in loading goes to analytics as a CurrentFragmentErrors event instead
        // of being thrown.
        try {
            RealmResults<CurrentReadsRealm> currentReads = realm.where(CurrentReadsRealm.class).findAll();
            currentList.clear();
            currentList.addAll(currentReads);

            // A new adapter is built on each call, so no notify call is needed after the list is
            // refilled.
            CurrentReadAdapter currentReadAdapter = new CurrentReadAdapter(context, currentList, this);
            readRecyclerView.setAdapter(currentReadAdapter);
            // With no rows, the recycler is hidden and the placeholder text stays; otherwise the
            // placeholder is hidden.
            if(currentList.size() == 0){
                readRecyclerView.setVisibility(View.GONE);
            }else {
                readTextView.setVisibility(View.GONE);
            }

            // Turns off nested scrolling for the recycler so it does not handle nested scroll
            // events itself.
            ViewCompat.setNestedScrollingEnabled(readRecyclerView, false);
        }catch (Exception e){
            Bundle bundle = new Bundle();
            bundle.putString("LoadingReadBookError", e.getMessage());
            mFireBaseAnalytics.logEvent("CurrentFragmentErrors", bundle);
        }
    }

    @Override
    public void setCurrentListenItemClickListener(CurrentListenRealm book) {
        // Only the title, cover, web URL and author reach the detail screen; the remaining fields
        // are empty strings.
        BookModel bookModel = new BookModel("", book.getBookName(), book.getImageUrl(), book.getBookWebUrl(), "", book.getAuthorName(), "", "");
        Intent intent = new Intent(context, BookDetailActivity.class);
        intent.putExtra("bookInfo", bookModel);
        startActivity(intent);
    }
}
