/*
 * Lists the user's favourite books in a two-column grid, reading every FavBooksRealm row from the
 * default Realm once, when the view is built. Non-premium users see a native ad above the list.
 * The rows are copied into a plain list for ArchiveAdapter, and a tapped card opens
 * BookDetailActivity with the BookModel the adapter built. The Realm instance opened in
 * onCreateView is closed in onDestroyView.
 */
package com.norronex.reader.pdf.book.ebookreader.ui.gallery.archive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norronex.reader.pdf.book.ebookreader.AdsHelper.NativeHelperNew;
import com.norronex.reader.pdf.book.ebookreader.Constants;
import com.norronex.reader.pdf.book.ebookreader.R;
import com.norronex.reader.pdf.book.ebookreader.RealmDbClasses.FavBooksRealm;
import com.norronex.reader.pdf.book.ebookreader.models.BookModel;
import com.norronex.reader.pdf.book.ebookreader.ui.BookDetails.BookDetailActivity;
import com.norronex.reader.pdf.book.ebookreader.utils.in_app.InAppBillingCore;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class ArchiveFragment extends Fragment implements ArchiveAdapter.ArchiveItemClickListener{
    /**
     * Stays null if the query throws, which is why the code checks for null before copying.
     */
    private RealmResults<FavBooksRealm> favourites;
    private Context context;
    private FirebaseAnalytics mFireBaseAnalytics;
    private Realm realm;


    public ArchiveFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_archive, container, false);

        FrameLayout admobNativeLayout = view.findViewById(R.id.admob_native_container_archive);
        ConstraintLayout nativeLayout = view.findViewById(R.id.native_container_archive);
        // Premium users get the ad container hidden instead of filled.
        if (!InAppBillingCore.isPremium) {
            new NativeHelperNew(requireContext()).show(nativeLayout, admobNativeLayout, 90, Constants.native1);
        }
        else{
            nativeLayout.setVisibility(View.GONE);
        }
        context = inflater.getContext();
        mFireBaseAnalytics = FirebaseAnalytics.getInstance(context);

        RecyclerView recyclerView = view.findViewById(R.id.archiveListRecycler);
        LinearLayout archiveInfo = view.findViewById(R.id.archive_info);
        ArrayList<FavBooksRealm> list = new ArrayList<>();

        // getDefaultInstance throws IllegalStateException when Realm is not initialised yet, so
        // the fallback initialises it with the application context and tries once more.
        try {
            realm = Realm.getDefaultInstance();
        } catch (IllegalStateException ise) {
            Realm.init(context.getApplicationContext());
            realm = Realm.getDefaultInstance();
        }

        // The query runs inside a transaction. Any exception goes to analytics as an ArchiveErrors
        // event instead of being thrown, and favourites stays null.
        realm.executeTransaction(r -> {
            try {
                favourites = r.where(FavBooksRealm.class).findAll();
            }catch (Exception e){
                Bundle bundle = new Bundle();
                bundle.putString("RealmSelectAllError", e.getMessage());
                mFireBaseAnalytics.logEvent("ArchiveErrors", bundle);
            }
        });

        if (favourites != null){
            // The rows are copied into a separate list, so favourites added later do not show
            // until the view is rebuilt.
            list.addAll(favourites);
        }

        // The empty-archive message stays visible only when no rows were found.
        if(list.size() > 0){
            archiveInfo.setVisibility(View.GONE);
        }

        ArchiveAdapter archiveAdapter = new ArchiveAdapter(context, list, this);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(archiveAdapter);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the open in onCreateView, and setting the field to null keeps a repeated
        // onDestroyView from closing it again.
        if (realm != null) {
            realm.close();
            realm = null;
        }
    }

    @Override
    public void archiveClickListener(BookModel book) {
        Intent intent = new Intent(context, BookDetailActivity.class);
        // putExtra needs BookModel to be Serializable or Parcelable.
        intent.putExtra("bookInfo", book);
        startActivity(intent);
    }
}
