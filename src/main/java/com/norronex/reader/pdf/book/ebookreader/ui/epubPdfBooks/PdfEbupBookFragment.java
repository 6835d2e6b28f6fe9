/*
 * Hosts the library screen. A child frame shows PdfBookFragment at start and is swapped between
 * PdfBookFragment and EpubBookFragment as the tab bar changes. A native ad slot is filled only
 * when InAppBillingCore.isPremium is false; for premium users its container is hidden. A
 * translator button asks for confirmation in a dialog before opening BookTranslation.
 */
package com.norronex.reader.pdf.book.ebookreader.ui.epubPdfBooks;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.norronex.reader.pdf.book.ebookreader.AdsHelper.NativeHelperNew;
import com.norronex.reader.pdf.book.ebookreader.Constants;
import com.norronex.reader.pdf.book.ebookreader.R;
import com.norronex.reader.pdf.book.ebookreader.ui.TranslateBook.BookTranslation;
import com.norronex.reader.pdf.book.ebookreader.utils.in_app.InAppBillingCore;
import com.google.android.material.tabs.TabLayout;

public class PdfEbupBookFragment extends Fragment {

    public PdfEbupBookFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_pdf_ebup_book, container, false);
        // The PDF list is put in directly because the tab listener below fires only on a change of
        // tab, not for the tab selected at start.
        getChildFragmentManager().beginTransaction().replace(R.id.load_pdf_epub_frame, new PdfBookFragment()).commit();
        FrameLayout adContainer = view.findViewById(R.id.admob_native_container_library);
        ConstraintLayout icContainer = view.findViewById(R.id.native_container_library);
        // Premium users get no ad request, and the ad container is hidden instead.
        if (!InAppBillingCore.isPremium) {
            NativeHelperNew nativeHelperNew = new NativeHelperNew(requireContext());
            nativeHelperNew.show(icContainer, adContainer, 90, Constants.native3);
        } else {
            icContainer.setVisibility(View.GONE);
        }
        Button documentTranslator = view.findViewById(R.id.document_translator);
        documentTranslator.setOnClickListener(view1 ->{
            // Only the OK button starts BookTranslation; Cancel just closes the dialog.
            new AlertDialog.Builder(getLayoutInflater().getContext())
                .setTitle("Document Translator")
                .setMessage("Document translator is powered by Google. You will be redirected to Google Document Translator within the App. Click OK to proceed")
                .setPositiveButton("OK", (dialogInterface, i) ->{
                    startActivity(new Intent(getLayoutInflater().getContext(), BookTranslation.class));
                })
                .setNegativeButton("Cancel", (dialogInterface, i) -> dialogInterface.dismiss())
                .show();
        });
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
         tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each selection builds a new child fragment, so switching back to PDFs runs a
                // fresh storage scan. commitAllowingStateLoss lets the swap go through even after
                // state has been saved.
                if (tab.getPosition() == 0){
                    PdfBookFragment fragment = new PdfBookFragment();
                    getChildFragmentManager().beginTransaction().replace(R.id.load_pdf_epub_frame, fragment).commitAllowingStateLoss();
                }
                else if (tab.getPosition() == 1){
                    EpubBookFragment fragment = new EpubBookFragment();
                    getChildFragmentManager().beginTransaction().replace(R.id.load_pdf_epub_frame ,fragment).commitAllowingStateLoss();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab does nothing, so it does not trigger a rescan.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        return view;
    }
}
