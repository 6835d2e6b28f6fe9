/*
 * Lists the files under the external storage root whose names end in ".pdf", and opens the chosen
 * one in PdfReaderActivity. onCreateView starts a SearchTask. The task clears the shared names
 * list and walks the directory tree on a background thread. Back on the main thread it hides the
 * progress views and attaches a ReaderAdapter over that same list. Row taps pass the stored path
 * back here, and the overflow tap opens a popup whose delete, share, rename and information
 * actions read or edit names at the tapped position.
 */
package com.norronex.reader.pdf.book.ebookreader.ui.epubPdfBooks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norronex.reader.pdf.book.ebookreader.Constants;
import com.norronex.reader.pdf.book.ebookreader.R;
import com.norronex.reader.pdf.book.ebookreader.models.AudioNameLinkModel;
import com.norronex.reader.pdf.book.ebookreader.ui.PdfReader.PdfReaderActivity;
import com.norronex.reader.pdf.book.ebookreader.ui.dialogs.DialogDelete;
import com.norronex.reader.pdf.book.ebookreader.ui.dialogs.DialogInformation;
import com.norronex.reader.pdf.book.ebookreader.ui.dialogs.DialogRename;
import com.norronex.reader.pdf.book.ebookreader.utils.PopUpListener;

import java.io.File;
import java.util.ArrayList;

public class PdfBookFragment extends Fragment implements ReaderAdapter.ReaderAdapterClickListener {
    private View view;
    /**
     * Taken from the layout inflater in onCreateView and later handed to the layout manager and
     * adapter built after each scan.
     */
    private Context context;
    private ReaderAdapter adapter;
    /**
     * The adapter is given this same list instance, so removals and renames made here show up once
     * the adapter is notified. Each scan starts from an emptied list and appends with no de-duplication.
     */
    private ArrayList<AudioNameLinkModel> names = new ArrayList<>();
    private ProgressBar progressBar;
    private TextView progressText;
    /**
     * Holds the scan in progress; it stays null until onCreateView first runs.
     */
    SearchTask searchTask;
    public PdfBookFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_pdf_book, container, false);
//ADDs
        Constants.libraryIntertitial.loadInterstitial(requireContext(), Constants.inter_3, "library fragment");
        // Captured before the scan starts because onPostExecute needs it to build the list.
        context = getLayoutInflater().getContext();
        progressBar = view.findViewById(R.id.progressBar);
        progressText = view.findViewById(R.id.progressText);
        Button button = view.findViewById(R.id.btn_gallery);
        button.setOnClickListener(view -> selectPdfFromStorage());
        // Cancelling an earlier task means its onPostExecute is skipped, so only the newest scan
        // builds the adapter.
        if (searchTask != null)
            searchTask.cancel(true);
        searchTask = new SearchTask(this);
        searchTask.execute();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        searchTask.cancel(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        searchTask.cancel(true);
    }

    /**
     * Depth-first recursion that appends straight into names. listFiles returns null for a
     * directory that cannot be read, so that branch is skipped. The suffix test is case-sensitive:
     * "notes.pdf" is added with its bare name and full path, while "notes.PDF" is not.
     */
    private void search_Dir(File dir) {
        File FileList[] = dir.listFiles();
        if (FileList != null) {
            for (File file : FileList) {
                if (file.isDirectory()) {
                    search_Dir(file);
                } else {
                    {
                        if (file.getName().endsWith(".pdf")) {
                            names.add(new AudioNameLinkModel(file.getName(), file.getPath(), false));

                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the storage walk off the main thread; the listener is this fragment, passed on to the
     * adapter so taps come back here.
     */
    private class SearchTask extends AsyncTask<Void, Void, Void> {
        ReaderAdapter.ReaderAdapterClickListener listener;
        SearchTask(ReaderAdapter.ReaderAdapterClickListener listener) {
            this.listener = listener;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            progressText.setVisibility(View.VISIBLE);
        }
        @Override
        protected Void doInBackground(Void... voids) {
            // Clearing first keeps a rescan from appending duplicates to entries left by an
            // earlier scan.
            names.clear();
            String root_sd = Environment.getExternalStorageDirectory() + "/";
            File home_dir = new File(root_sd);
            // If the root is missing the list stays empty and the adapter shows no rows.
            if (home_dir.exists())
                search_Dir(home_dir);
            return null;
        }

        @Override
        protected void onPostExecute(Void file) {
            super.onPostExecute(file);
            progressBar.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
            // Each finished scan builds a fresh adapter over the same list and replaces whatever
            // the recycler held.
            RecyclerView recyclerView = view.findViewById(R.id.pdfRecycler);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter = new ReaderAdapter(context, names, listener);
            recyclerView.setAdapter(adapter);
        }
    }


    @Override
    public void setOnReaderClickListener(String link) {
        if (link != null)
        {
            Intent intent = new Intent(getContext(), PdfReaderActivity.class);
            intent.putExtra("PATH", link);
            startActivity(intent);
            Constants.libraryIntertitial.showInterstitial(requireContext(),  "shown from library ");
        }
        else Toast.makeText(getContext(),"File Might be corrupt.",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void moreClicked(int pos, View view) {
        // A position at or past the list end, for example from a tap that landed after the list
        // shrank, is ignored.
        if (pos >= names.size())
            return;
        Constants.showPopUpWindow(getActivity(), view, pos, new PopUpListener() {
            @Override
            public void deleteClicked() {
                new DialogDelete(requireActivity(), () -> {
                    // The entry is removed only after the dialog confirms and deleteFile reports
                    // success. Removal shifts every later entry down one index.
                    if (Constants.deleteFile(getActivity(), new File(names.get(pos).getLink()))) {
                        names.remove(pos);
                        adapter.notifyItemRemoved(pos);
                        adapter.notifyDataSetChanged();
                    }
                }).show();
            }

            @Override
            public void shareClicked() {
                // Checked again because the list can change between opening the popup and choosing
                // share.
                if (pos >= names.size())
                    return;
                Constants.shareFile(requireActivity(), new File(names.get(pos).getLink()));
            }

            @Override
            public void renameClicked() {
                new DialogRename(requireActivity(), name -> {
                    File file = new File(names.get(pos).getLink());
                    // The new file stays in the same folder and keeps the ending Constants.getExt
                    // returns for the old path, so the typed name is only the base.
                    File to = new File(new File(file.getParentFile().getAbsolutePath()), name + Constants.getExt(file.getAbsolutePath()));
                    if (Constants.renameFile(getActivity(), file, to)) {
                        // The model is updated in place only when renameFile succeeds, so the row
                        // shows the new name and taps use the new path.
                        AudioNameLinkModel p = names.get(pos);
                        p.setLink(to.getAbsolutePath());
                        p.setName(to.getName());
                        names.set(pos, p);
                        adapter.notifyItemChanged(pos);
                    }
                }).show();
            }

            @Override
            public void informationClicked() {
                if (pos >= names.size())
                    return;
                File file = new File(names.get(pos).getLink());
                // Built from the stored path at the moment of the tap, with the size worked out by
                // Constants.size.
                String s = "File Name: " + file.getName() +
                        "\n\nLocation: " + file.getParentFile().getAbsolutePath() +
                        "\n\nSize: " + Constants.size(file);
                new DialogInformation(requireActivity(), s).show();


            }
        });
    }


    /**
     * The request code ties the picker launched below to the check in onActivityResult.
     */
    private int PDF_SELECTION_CODE = 99;
    private void selectPdfFromStorage() {
        // The system picker is limited to openable PDF content.
        Intent browseStorage = new Intent(Intent.ACTION_GET_CONTENT);
        browseStorage.setType("application/pdf");
        browseStorage.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(browseStorage, "Select PDF"), PDF_SELECTION_CODE);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code is ignored. A picked file is passed on as a
        // "URI" extra rather than the "PATH" extra used for scanned files.
        if (requestCode == PDF_SELECTION_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String uri = data.getData().toString();
                Intent intent = new Intent(getContext(), PdfReaderActivity.class);
                intent.putExtra("URI", uri);
                startActivity(intent);
            }
        }
    }


}
